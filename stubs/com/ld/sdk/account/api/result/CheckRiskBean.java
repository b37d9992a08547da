/*
 * Stand-in for the LD account SDK (com.ld.sdk, not served): device risk check result.
 */
package com.ld.sdk.account.api.result;

public class CheckRiskBean {
    /** Risk checks the server asks for, e.g. "PAY_FACE_VERIFICATION". */
    public String[] riskTypes;
}
