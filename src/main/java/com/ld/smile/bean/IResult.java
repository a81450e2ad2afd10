/*
 * Read-only status checks over a server result: whether it succeeded, needs a captcha, or reports
 * a frozen account.
 */
package com.ld.smile.bean;

public interface IResult {

    boolean isSuccess();

    boolean isNeedCaptcha();

    boolean isAccountFreezing();
}
