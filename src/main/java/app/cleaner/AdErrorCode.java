package app.cleaner;

/**
 * Pairs a string error code with a message; the first two constants share the code "-10001", so
 * the code alone does not tell them apart.
 */
public enum AdErrorCode {

    AD_POSISTION_ENABLE_CLOSE("-10001", "广告位已经关闭"),
    AD_POSISTION_NULL("-10001", "adPositionInfo 不能为空"),
    AD_WRAPPER_UNIT_NULL("-10002", "wrapperUnitAd 不能为空");

    public String code;
    public String msg;

    AdErrorCode(String code, String msg) {

        this.code = code;
        this.msg = msg;
    }
}
