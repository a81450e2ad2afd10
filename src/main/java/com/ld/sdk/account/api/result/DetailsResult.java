package com.ld.sdk.account.api.result;

/** Reply of the account bill details. */
public class DetailsResult extends ApiResponse<java.util.List<Object>> {
}
