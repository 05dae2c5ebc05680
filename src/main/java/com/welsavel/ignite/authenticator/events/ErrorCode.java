package com.welsavel.ignite.authenticator.events;

public enum ErrorCode {
    /**
     * The numbers are sent as error_code in event parameters, so keep them stable.
     */
    ONE_DT_EMPTY_ENTITY(1),
    FAILED_EXTRACT_ENCRYPTED_DATA(2),
    FAILED_STORE_ENCRYPTED_DATA(3);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
