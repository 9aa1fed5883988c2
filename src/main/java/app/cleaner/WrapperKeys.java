/*
 * Constants for the wrapper ad cloud config: the attribute strings that
 * WrapperAdInfoData.parseShowType maps to slot types, and the JSON field names of a position entry
 * and of its ads_args entries.
 */
package app.cleaner;

/**
 * 广告云控 key 定义
 */
public class WrapperKeys {

    public static final String FULL_SHOW_TYPE = "full";
    public static final String INTER_SHOW_TYPE = "inter";
    public static final String NATIVE_SHOW_TYPE = "nat";
    public static final String NATIVE_EXPRESS_SHOW_TYPE = "nat_express";
    // json 字符串key定义
    public static final String AD_POSITION_ID_KEY = "ad_position_id";
    public static final String ADS_ARGS_KEY = "ads_args";
    public static final String SHOW_TYPE_KEY = "show_type";
    public static final String PERCENTAGE_KEY = "percentage";
    public static final String AD_ID_KEY = "ad_id";
    public static final String ATTRIBUTE_KEY = "attribute";
    public static final String ENABLE_KEY = "enable";
    public static final String SHOW_INDEX_KEY = "show_index";
}
