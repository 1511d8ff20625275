package com.mivalio.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    private static final String UTC_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final DateUtils instance = new DateUtils();

    public static DateUtils getInstance() {
        return instance;
    }

    /**
     * Reads a UTC date in inFormat and writes it in outFormat in the device's zone; a date that
     * does not parse is given back as it came.
     */
    public String parseDateAs(String date, String inFormat, String outFormat) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe. Only a
        // ParseException falls back to the input.
        SimpleDateFormat in = new SimpleDateFormat(inFormat, Locale.ENGLISH);
        in.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // The output formatter keeps the device zone, so the shift happens here: 06:30 in UTC
            // shows as 12:00 PM at UTC+05:30.
            return new SimpleDateFormat(outFormat, Locale.ENGLISH).format(in.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    public String getCurrentDateTimeUtc() {
        SimpleDateFormat utc = new SimpleDateFormat(UTC_FORMAT, Locale.ENGLISH);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utc.format(new Date());
    }
}
