/*
 * Response type of the Bumble endpoints, carrying just the status and message of BaseResponse.
 */
package com.mivalio.mapfiles.placeapi;

import com.mivalio.retrofit2.BaseResponse;

public class AutoComplete extends BaseResponse {
}
