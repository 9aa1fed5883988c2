package app.cleaner;

import android.Manifest;

/**
 * 权限管理类，用于统一管理应用程序中使用的所有权限常量和权限组
 * 
 * <p>同时提供了权限分组，便于批量处理相关权限
 */
public final class Permissions {

    /**
     * 相机权限
     * 
     * <p>用于应用访问设备摄像头功能
     */
    public static final String CAMERA = Manifest.permission.CAMERA;

    /**
     * 精确定位权限
     * 
     * <p>用于应用获取用户的精确位置信息（GPS定位）
     */
    public static final String ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    /**
     * 录音权限
     * 
     * <p>用于应用访问设备麦克风录制音频
     */
    public static final String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;

    /**
     * 粗略定位权限
     * 
     * <p>用于应用获取用户的大致位置信息（基于网络定位）
     */
    public static final String ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;

    /**
     * 后台定位权限
     * 
     * <p>用于应用在后台获取用户的位置信息
     */
    public static final String ACCESS_BACKGROUND_LOCATION = Manifest.permission.ACCESS_BACKGROUND_LOCATION;

    /**
     * 写入日历权限
     * 
     * <p>用于应用向设备日历中添加、修改或删除事件
     */
    public static final String WRITE_CALENDAR = Manifest.permission.WRITE_CALENDAR;

    /**
     * 写入联系人权限
     * 
     * <p>用于应用向设备联系人中添加、修改或删除联系人信息
     */
    public static final String WRITE_CONTACTS = Manifest.permission.WRITE_CONTACTS;

    /**
     * 读取联系人权限
     * 
     * <p>用于应用读取设备中的联系人信息
     */
    public static final String READ_CONTACTS = Manifest.permission.READ_CONTACTS;

    /**
     * 获取账户权限
     * 
     * <p>用于应用访问设备上的账户信息（如Google账户）
     */
    public static final String GET_ACCOUNTS = Manifest.permission.GET_ACCOUNTS;

    /**
     * 读取日历权限
     * 
     * <p>用于应用读取设备日历中的事件
     */
    public static final String READ_CALENDAR = Manifest.permission.READ_CALENDAR;

    /**
     * 读取电话状态权限
     * 
     * <p>用于应用读取设备电话服务的状态（如通话状态、电话号码等）
     */
    public static final String READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;

    /**
     * 获取媒体位置权限
     * 
     * <p>用于应用获取媒体文件（照片、视频等）的位置信息
     */
    public static final String ACCESS_MEDIA_LOCATION = Manifest.permission.ACCESS_MEDIA_LOCATION;

    /**
     * 拨打电话权限
     * 
     * <p>用于应用直接拨打电话
     */
    public static final String CALL_PHONE = Manifest.permission.CALL_PHONE;

    /**
     * 读取通话记录权限
     * 
     * <p>用于应用读取设备通话记录
     */
    public static final String READ_CALL_LOG = Manifest.permission.READ_CALL_LOG;

    /**
     * 添加语音邮件权限
     * 
     * <p>用于应用向设备添加语音邮件
     */
    public static final String ADD_VOICEMAIL = "com.android.voicemail.permission.ADD_VOICEMAIL";

    /**
     * 写入通话记录权限
     * 
     * <p>用于应用向设备通话记录中添加或修改记录
     */
    public static final String WRITE_CALL_LOG = Manifest.permission.WRITE_CALL_LOG;

    /**
     * 使用SIP权限
     * 
     * <p>用于应用使用SIP（会话发起协议）进行网络通信
     */
    public static final String USE_SIP = Manifest.permission.USE_SIP;

    /**
     * 处理外拨电话权限
     * 
     * <p>用于应用处理拨出的电话
     */
    public static final String PROCESS_OUTGOING_CALLS = Manifest.permission.PROCESS_OUTGOING_CALLS;

    /**
     * 身体传感器权限
     * 
     * <p>用于应用访问设备心率传感器等身体传感器数据
     */
    public static final String BODY_SENSORS = Manifest.permission.BODY_SENSORS;

    /**
     * 活动识别权限
     * 
     * <p>用于应用识别用户的活动类型（如步行、跑步、驾车等）
     */
    public static final String ACTIVITY_RECOGNITION = Manifest.permission.ACTIVITY_RECOGNITION;

    /**
     * 发送短信权限
     * 
     * <p>用于应用发送短信消息
     */
    public static final String SEND_SMS = Manifest.permission.SEND_SMS;

    /**
     * 接收WAP推送消息权限
     * 
     * <p>用于应用接收WAP推送消息
     */
    public static final String RECEIVE_WAP_PUSH = Manifest.permission.RECEIVE_WAP_PUSH;

    /**
     * 读取短信权限
     * 
     * <p>用于应用读取设备中的短信消息
     */
    public static final String READ_SMS = Manifest.permission.READ_SMS;

    /**
     * 接收彩信权限
     * 
     * <p>用于应用接收彩信（MMS）消息
     */
    public static final String RECEIVE_MMS = Manifest.permission.RECEIVE_MMS;

    /**
     * 接受通话转移权限
     * 
     * <p>用于应用接收通话转移（Handover）请求
     */
    public static final String ACCEPT_HANDOVER = Manifest.permission.ACCEPT_HANDOVER;

    /**
     * 接收短信权限
     * 
     * <p>用于应用接收短信消息通知
     */
    public static final String RECEIVE_SMS = Manifest.permission.RECEIVE_SMS;

    /**
     * 接听电话权限
     * 
     * <p>用于应用自动接听来电
     */
    public static final String ANSWER_PHONE_CALLS = Manifest.permission.ANSWER_PHONE_CALLS;

    /**
     * 读取电话号码权限
     * 
     * <p>用于应用读取设备电话号码
     */
    public static final String READ_PHONE_NUMBERS = Manifest.permission.READ_PHONE_NUMBERS;

    /**
     * 管理外部存储权限
     * 
     * <p>用于应用访问设备上的所有外部存储文件和目录
     */
    public static final String MANAGE_EXTERNAL_STORAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE;

    /**
     * 请求安装应用程序权限
     * 
     * <p>用于应用请求安装其他应用程序
     */
    public static final String REQUEST_INSTALL_PACKAGES = Manifest.permission.REQUEST_INSTALL_PACKAGES;

    /**
     * 系统悬浮窗权限
     * 
     * <p>用于应用在其他应用之上显示悬浮窗口
     */
    public static final String SYSTEM_ALERT_WINDOW = Manifest.permission.SYSTEM_ALERT_WINDOW;

    /**
     * 通知服务权限
     */
    public static final String NOTIFICATION_SERVICE = "android.permission.NOTIFICATION_SERVICE";

    /**
     * 写入系统设置权限
     * 
     * <p>用于应用修改系统设置
     */
    public static final String WRITE_SETTINGS = Manifest.permission.WRITE_SETTINGS;

    /**
     * 读取外部存储权限
     * 
     * <p>用于应用读取设备外部存储中的文件
     */
    public static final String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;

    /**
     * 写入外部存储权限
     * 
     * <p>用于应用写入设备外部存储
     */
    public static final String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * 权限组常量类
     * 
     * <p>将相关权限按功能进行分组
     * 分组包括存储、日历、通讯录和传感器四类
     */
    public static final class PermissionGroups {

        /**
         * 存储权限组
         * 
         * <p>包含应用访问设备存储所需的所有权限
         */
        public static final String[] STORAGE = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};

        /**
         * 日历权限组
         * 
         * <p>包含应用访问设备日历所需的所有权限
         */
        public static final String[] CALENDAR = {READ_CALENDAR, WRITE_CALENDAR};

        /**
         * 通讯录权限组
         * 
         * <p>包含应用访问设备通讯录所需的所有权限
         */
        public static final String[] CONTACTS = {READ_CONTACTS, WRITE_CONTACTS, GET_ACCOUNTS};

        /**
         * 传感器权限组
         * 
         * <p>包含应用访问设备传感器所需的所有权限
         */
        public static final String[] SENSORS = {BODY_SENSORS, ACTIVITY_RECOGNITION};
    }
}
