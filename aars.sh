#!/bin/sh
# Unpacks every AAR dependency: its classes go to target/classes, its res to one aapt run that
# writes R for the app and each library (target/gen) and the resource APK Robolectric reads.
set -e
cd target
rm -rf aar gen && mkdir -p aar gen classes
res="" pkgs=""
for a in $(sed -n 's/^[^=]*=\(.*\.aar\)$/\1/p' deps.properties); do
  d=aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*'
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=\("[^"]*"\)[^>]*\/>/<item type="id" name=\1\/>/g' {} +
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt p -fm --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $res \
  --extra-packages "${pkgs#:}" -J gen -F app.ap_
