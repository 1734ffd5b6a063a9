/*
 * Collects the constants that the app's network and media code share: request URLs,
 * query-parameter names and values, storage paths, timing and size limits, and server error codes.
 * Request groups are static nested classes that hold an endpoint URL, often with a Key class for
 * parameter names and a Value class for the strings or ints sent under them. A caller takes the
 * URL and pairs Key names with Value entries or its own data. Most endpoint URLs are concatenated
 * from the private APP_BASE_URL and APP_API_URL, which read AppEnv once, when this class is
 * initialized. The SD-card paths likewise read the external-storage root only once, at that same
 * point. The one method, isRestrictedChannel, ignores its argument and returns false.
 */
package com.baidu.waimai.plugs.feedback.base.net;

import android.content.Context;
import android.os.Environment;

/**
 * 类名称：WaimaiConstants
 * 类描述： 网络请求常量类<br /> --static class class name排列者按照请求的顺序来即可<br />
 *      请求上传的key为static class 的final static变量<br />
 *      请求上传的value为{@code KEY}_VALUE_命名的final static变量
 */
public class WaimaiConstants {
    /**
     * 接入部门应用ID
     */
    public final static String APP_NAME = "beautyhunting";

    /**
     * 接入部门应用ID-Android
     */
    public final static String APP_NAME_ANDROID = "beautyhuntingandroid";

    /**
     * 空字符串
     */
    public final static String EMPTY_STRING = "";

    /**
     * URL-Encoding
     */
    public static final String ENCODING = "UTF-8";

    /**
     * 默认最大拍摄图片宽度（像素）
     */
    public static final int MAX_PHOTO_WIDTH = 1280;

    /**
     * 默认最大1:1拍摄头像宽度（像素）
     */
    public static final int AVATAR_SIZE = 311;

    /**
     * 最短拍摄时间
     */
    public static final int MIN_RECORD_DURATION = 2000;

    /**
     * 最长主播拍摄时间
     */
    public static final int MAX_RECORD_DURATION_ANCHOR = 1000 * 60 * 2;

    /**
     * 最长拍摄时间
     */
    public static final int MAX_RECORD_DURATION = 1000 * 60 * 2;

    /**
     * 最长文件大小
     */
    public static final int MAX_RECORD_FILESIZE = 500 * 1000; // 500K

    /**
     * 退出应用确认间隔时间
     */
    public static final int EXIT_CONFIRM_INTERVAL = 2500;

    /**
     * 最小工具栏显示的滚动距离
     */
    public static final int MIN_OFFSET_TO_SHOW_TAB = 100;

    /**
     * toolbar 显示
     */
    public static final int TAB_STATE_SHOW = 1;

    /**
     * toolbar 隐藏中
     */
    public static final int TAB_STATE_HIDING = 2;

    /**
     * toolbar隐藏
     */
    public static final int TAB_STATE_HIDE = 3;

    /**
     * toolbar显示中
     */
    public static final int TAB_STATE_SHOWING = 4;

    /**
     * 非法列表索引
     */
    public static final int INVALID_INDEX = -1;

    /**
     * 在线连接类型
     */
    public static final String KEY_ACTIVE = "active";

    /**
     * 动画速度毫秒数
     */
    public static final int ANIM_DURATION = 200;

    /**
     * 半透明效果
     */
    public static final float DISABLE_ALPHA = 0.5f;

    /**
     * IMG地址程序files下缓存文件夹名
     */
    public static final String CACHE_DIRECTORY_NAME = EMPTY_STRING;


    /** SD卡上的相关数据 **/
    /**
     * 应用名SD卡
     */
    public static final String APP_DATA_SD_PATH = Environment.getExternalStorageDirectory() + "/baidu/waimai/";
    /**
     * 日志信息SD卡
     */
    public static final String LOG_SAVE_PATH = APP_DATA_SD_PATH + "log/";
    /**
     * 图片信息SD卡
     */
    public static final String IMG_SAVE_PATH = APP_DATA_SD_PATH + "Image/";

    /**
     * 升级信息SD卡
     */
    public static final String UPDATE_DIR_PATH = APP_DATA_SD_PATH + "Update/";
    /**
     * 语音信息SD卡
     */
    public static final String VOICE_DIR_PATH = APP_DATA_SD_PATH + "voice/";
        /**
         * 视频信息SD卡
         */
    public static final String VIDEO_DIR_PATH = APP_DATA_SD_PATH + "video/";

    /**
     * ads广告
     */
    public static final String ADS_DIR_PATH = APP_DATA_SD_PATH + "ads/";
    /**
     * 最大缓存大小(单位:字节)
     */
    public static final int MEMORY_CACHE_SIZE = 6 * 1024 * 1024; //6M


    /**
     * 较小的最大缓存大小(单位:字节)
     */
    public static final int SMALL_MEMORY_CACHE_SIZE = 4 * 1024 * 1024; // 4M

    /**
     * 重试间隔次数
     */
    public static final int RETRY_TIMES = 2;

    /**
     * 动画播放时间
     */
    public static final int IMG_DISPLAY_ANIMATION_DUR = 300;
    /**
     * 带宽判断使用
     * 超时设置_无网络或其它
     */
    public static final int TIME_OUT_DATA_NOT_REACHABLE = 1000;
    /**
     * 带宽判断使用
     * 超时设置_wifi
     */
    public static final int TIME_OUT_DATA_WIFI = 10000;
    /**
     * 带宽判断使用
     * 超时设置_3G
     */
    public static final int TIME_OUT_DATA_3G = 15000;
    /**
     * 带宽判断使用
     * 超时设置_2G
     */
    public static final int TIME_OUT_DATA_2G = 30000;
   /**
     * 首页，推荐页，爆照页期望加载时间
     */
    public static final int EXPECT_INIT_TIME = 8000;
    /**
     * cache folder name
     */
    public static final String IMAGE_CACHE_FOLDER = "cache";


    /**
     * 应用基础URL
     */
    private static final String APP_BASE_URL = AppEnv.SERVER_ADDR;

    /**
     * 应用API基础URL
     */
    private static final String APP_API_URL = APP_BASE_URL + AppEnv.SERVICE_URL;

    ///////////////////////////////////////////////////请求URL//////////////////////////////////////////////////////
    /**
     * 统计日志上传
     */
    public static final String STAT_UPLOAD_URL = APP_BASE_URL + "/log?";

    /**
     * 注册百度push的URL路径
     */
    public static final String PUSH_BASE_URL = APP_API_URL + "messenger/register.php?";

    /**
     * 是否为受限渠道，始终返回false
     */
    public static boolean isRestrictedChannel(Context context) {
        // The Context is never read, so every call gets false and any check on it takes the
        // unrestricted branch.
        return false;
    }

    /**
     * 图像
     *
     */
    public static class Image {
        /**
         * 图片差异效果，照片墙刷新判断
         */
        public static final char SEPARATOR = ',';
        public static final int MAX_URL_SIZE = 800;
        /**
         * 内部请求图像BASE URL
         */
        public static String BASE_URL = "http://timg01.baidu-1img.cn/timg?";
        /**
         * Unlike most fields here, this one is not final, so any code can reassign it and later
         * reads see the new value. It is a full literal host, not built from AppEnv.
         */
        public static String SRC_BASE_URL = "http://t1.baidu.com";

        /**
         * Query-parameter names for image requests. The four CUT_ keys together describe one crop
         * rectangle: corner X and Y, then width and height. APPNAME has the same wire string,
         * appname, as HttpTask.Key.APP_NAME.
         */
        public static class Key {
            /**
             * 传入剪切参数_顶点X
             */
            public static final String CUT_X = "cut_x";
            /**
             * 传入剪切参数_顶点Y
             */
            public static final String CUT_Y = "cut_y";
            /**
             * 传入剪切参数_剪切宽
             */
            public static final String CUT_W = "cut_w";
            /**
             * 传入剪切参数_剪切高
             */
            public static final String CUT_H = "cut_h";
            /**
             * 传入预期原始图
             */
            public static final String SRC = "src";
            /**
             * 传入预期原始图尺寸
             */
            public static final String DI = "di";
            /**
             * app定义的图片来源,"selftimerandroid_image"
             */
            public static final String APPNAME = "appname";
            /**
             * 传入预期参数（宽高）-1为原始图
             */
            public static final String SIZE = "size";
            /**
             * 传入预期副本图片质量
             */
            public static final String QUALITY = "quality";
            /**
             * 传入URL发出时间
             */
            public static final String SEND_TIME = "sec";
            /**
             * 传入真实图片url
             */
            public static final String DISCRIPT = "u";
            /**
             * 传入MD5验证key
             */
            public static final String MD5_KEY = "wisetimgkey";

            /**
             * longitude
             */
            public static final String LNG = "longitude";

            /**
             * latitude
             */
            public static final String LAT = "latitude";

        }

        /**
         * Values sent under the Image.Key names. IMG_TAG and AVATAR_TAG are both derived from
         * DEFAULT_NAME, so changing it changes both; as written, IMG_TAG evaluates to
         * selftimerandroid_image, the string the APPNAME key's doc comment gives.
         */
        public static class Value {
            /**
             * 自己的头像
             */
            public static final String DEFAULT_NAME = "selftimerandroid";
            public static final String IMG_TAG = DEFAULT_NAME+"_image";
            /**
             * Same derivation with the _head suffix, which gives selftimerandroid_head.
             */
            public static final String AVATAR_TAG = DEFAULT_NAME+"_head";
            /**
             * Held as an int, while the two quality values below are strings, so the two kinds
             * must be turned into request text in different ways.
             */
            public static final int DEFAULT_SIZE = 320;
            /**
             * Quality values are strings, so they go into a request as written. HIGH_QUALITY at 90
             * is above DEFAULT_QUALITY at 80.
             */
            public static final String DEFAULT_QUALITY = "80";
            public static final String HIGH_QUALITY = "90";
            /**
             * Two zeros joined by the same comma as Image.SEPARATOR. Any comparison with it must
             * match the exact three-character string, with no spaces.
             */
            public static final String INVALID_CONTSIGN = "0,0";

        }
    }

    /**
     * 登陆
     *
     */
    public static class Login {
        /**
         * 登陆API URL
         */
        public static final String BASE_URL = APP_API_URL + "user/login2.php";

        /**
         * 百度登陆client id
         */
        public static final String BAIDU_CLIENTID = "YOUR_BAIDU_CLIENT_ID";

        /**
         * 百度登陆client secret
         */
        public static final String BAIDU_CLIENTSECRET = "YOUR_BAIDU_CLIENT_SECRET";

        /**
         * Parameter names for the request to Login.BASE_URL. LOGIN_TYPE carries one of the three
         * LOGIN_ source strings from Login.Value. APPID goes on the wire as user_name, not appid,
         * so the Java name and the sent name differ.
         */
        public static class Key {
            /**
             * 登陆类型
             */
            public static final String LOGIN_TYPE = "loginfrom";
            /**
             * 属于不同登陆方式的appid，非百度用户的唯一id
             */
            public static final String APPID = "user_name";
            /**
             * QQ昵称
             */
            public static final String NICK_NAME = "nick_name";
            /**
             * QQ-0/1
             */
            public static final String SEX = "sex";
            /**
             * baidu登陆
             */
            public static final String BDUSS = "bduss";
            /**
             * 新浪微博token,成功登陆后验证token的key
             */
            public static final String TOKEN = "token";
        }

        /**
         * SATUS_OK is the text "0", so a login status must be compared as a string; ErrorCode.OK
         * holds the same zero as an int. ID_GUEST is also text, "-1", not a number.
         */
        public static class Value {
            /**
             * 新浪微博，传入参数:value
             */
            public static final String LOGIN_WEIBO = "sina";
            /**
             * QQ登陆_传入参数:value
             */
            public static final String LOGIN_QQ = "qq";
            /**
             * 百度登陆_传入参数:value
             */
            public static final String LOGIN_BAIDU = "baidu";
            /**
             * 登陆成功_状态码-0
             */
            public static final String SATUS_OK = "0";
            /**
             * 客人登陆
             */
            public static final String ID_GUEST = "-1";

        }
    }

    /**
     * HTTPtask
     *
     */
    public static class HttpTask {
        /**
         * request parameter key
         *
         */
        public static class Key {
            /**
             * 请求起始id
             */
            public static final String START = "start";
            /**
             * 请求个数
             */
            public static final String REQ_COUNT = "count";
            /**
             * 版本
             */
            public static final String APP_VERSION = "version";
            /**
             * 登陆用户id
             */
            public static final String LOGINID = "login_uid";
            /**
             * cuid 唯一
             */
            public static final String CUID = "cuid";
            /**
             * to user id
             */
            public static final String TUID = "tuid";
            /**
             * user id
             */
            public static final String UID = "uid";
            /**
             * 内容物的id
             */
            public static final String MID = "mid";
            /**
             * 请求类型
             */
            public static final String REQ_TYPE = "reqtype";
            /**
             * 请求起始页id
             */
            public static final String START_ID = "page";
            /**
             * token
             */
            public static final String TOKEN = "token";
            /**
             * device
             */
            public static final String DEVICE = "device";
            /**
             * app名称
             */
            public static final String APP_NAME = "appname";
            /***
             * app 渠道
             */
            public static final String APP_CHANNELID = "channelid";
            /**
             * 来源id
             */
            public static final String FM = "fm";
            /**
             *　主播id
             */
            public static final String ANCHOR = "anchor";
            /**
             * 评论id
             */
            public static final String RID = "rid";
            /**
             * fans or goddess
             */
            public static final String TYPE = "type";

            /**
             * 纬度
             */
            public static final String LATITUDE = "latitude";

            /**
             * 经度
             */
            public static final String LONGITUDE = "longitude";

            /**
             * 城市pid
             */
            public static final String CITYPID = "pid";
            /**
             * 海选ID
             */
            public static final String TSID = "tsid";
            /**
             * req_page
             */
            public static final String REQ_PAGE = "page";
            /**
             * req_tmid
             */
            public static final String TMID = "tmid";
            /**
             * 上报设备唯一ID
             */
            public static final String UUID = "uuid";

        }

        /**
         * FM is the string sent under HttpTask.Key.FM. REFRESH_START_ID is the string "1", while
         * REFRESH_START_NO is the int 0. They are separate starting values, not two forms of one
         * number.
         */
        public static class Value {
            /**
             * 渠道id
             */
            public static final String FM = "17";
            public static final String REFRESH_START_ID = "1";
            public static final int REFRESH_START_NO = 0;
        }
    }

    /**
     * 名人堂
     *
     */
    public static class RankNav {
        /**
         * BASE_URL and BASE_URL2 differ only in the script name (get_main2 against get_main3).
         * Switching endpoints means choosing the other field, not editing a path.
         */
        public static final String BASE_URL = APP_API_URL + "toplist/get_main2.php";
        public static final String BASE_URL2 = APP_API_URL + "toplist/get_main3.php";
        /**
         * Type strings for ranking entries and banners. Each is distinct, so an equals check on
         * the exact string picks one kind. The three TYPE_BANNER_ values name a chat room, a live
         * room and a user detail target.
         */
        public static class Value{
            public static final String TYPE_REC="recommend";
            public static final String TYPE_USER="user";
            public static final String TYPE_PHOTO="pic";
            public static final String TYPE_BANNER_CHATROOM="chatroom";
            public static final String TYPE_BANNER_LIVE="liveroom";
            public static final String TYPE_BANNER_USER="userdetail";
            public static final String TYPE_LIST="list";
            public static final String TYPE_CAMPAIGN_HIS="election_his";
        }
    }

    /**
     * 名人堂用户列表
     *
     */
    public static class TopUserList {
        /**
         * Also under the toplist/ path of APP_API_URL, like the two RankNav endpoints, but it is a
         * separate get2 script.
         */
        public static final String BASE_URL =APP_API_URL+"toplist/get2.php";
        public static class Value{
            public static final String SUB_DAILY="daily";
            public static final String TYPE_WELFARE="otaku_welfare";
            public static final String DEFAULT_TOKEN = "test_diaosisi_token";
        }
        /**
         * SUBLIST is the parameter name. TopUserList.Value.SUB_DAILY is one value that can be sent
         * under it.
         */
        public static class Key{
            public static final String SUBLIST="sublist";
        }
    }

    /**
     * 图片墙
     *
     */
    public static class UserPhotos {
        /**
         * Holds the same endpoint string as WallConstants.BASE_URL. The two fields are
         * independent, so editing one leaves the other on the old path.
         */
        public static final String BASE_URL = APP_API_URL + "message/get_wall.php";
    }

    /**
     * 图片详情
     *
     */
    public static final class PhotoDetail {
        /**
         * This field and the URLs in the nested Delete, Reply and SubmitReply classes are not
         * final, so they are plain static variables. Reassigning any of them changes what later
         * readers get.
         */
        public static String BASE_URL = APP_API_URL + "message/get_detail.php";

        /**
         * Its wire name is mid, the same as HttpTask.Key.MID.
         */
        public static class Key {
            /**
             * 图片ID
             */
            public static final String MID = "mid";
        }

        public static class Delete {
            public static String BASE_URL = APP_API_URL + "message/delete.php";
        }

        public static class Reply {
            public static String BASE_URL = APP_API_URL + "reply/get.php";
        }

        public static class SubmitReply {
            /**
             * Built from APP_API_URL under reply/, as Reply.BASE_URL is.
             * NotificationList.DELETE_REPLY_BASE_URL is a third script in that same folder.
             */
            public static String BASE_URL = APP_API_URL + "reply/add.php";

            /**
             * These key fields are not final either. The strings sent are content, touid and
             * torid.
             */
            public static class Key {
                public static String CONTENT = "content";
                public static String TOUID = "touid";
                public static String TORID = "torid";
            }

            public static class Value {
                public static String TEST_TOKEN = "anonymous_token";
            }

        }
    }


    /**
     * 个人中心-原秀吧使用
     */
    public static class User {
        /**
         * Private prefix for the user endpoints. Update, UpdateHead and GetDetail can read it
         * because nested classes share access to the private members of the class that encloses
         * them.
         */
        private static final String USER_URL = APP_API_URL + "user/";

        /**
         * 用户信息修改
         *
         */
        public static class Update {
            public static final String URL = USER_URL + "update.php";
        }

        /**
         * 更新用户头像
         */
        public static class UpdateHead {
            public static final String URL = USER_URL + "update_head.php";
        }

        /**
         * 得到用户详细信息请求
         */
        public static class GetDetail {
            public static final String URL = USER_URL + "get_detail.php";

            public static class Key {
                /**
                 * Same wire name, tuid, as HttpTask.Key.TUID. Each Key class keeps its own copy,
                 * so changing one leaves the others alone.
                 */
                public static final String TUID = "tuid";
            }
        }

    }

    /**
     * 小秘书
     */
    public static class Message {
        /**
         * Private and not final. AddKiss.BASE_URL takes its value when Message is initialized, so
         * reassigning this later does not change AddKiss.BASE_URL.
         */
        private static String MESSAGE_URL = APP_API_URL + "message/";

        /**
         * 上传图片
         *
         */
        public static class AddKiss {
            public static final String BASE_URL = MESSAGE_URL + "add_kiss.php";
        }
    }

    /**
     * 私信
     */
    public static class PrivMsg {
        /**
         * Every URL in PrivMsg is this prefix plus a script name. Moving the private-message
         * service therefore means editing only this one line.
         */
        private static final String PRIV_MSG_URL = APP_API_URL + "privatemessage/";

        /**
         * 获取好友列表
         *
         */
        public static class GetBuddyList {
            public static final String URL = PRIV_MSG_URL + "get_talker.php";

            /**
             * The buddy list pages by a start id (startid) and a length (reqno), not by page
             * number.
             */
            public static class Key {
                public static final String UID = "uid";
                public static final String STARTID = "startid";
                public static final String REQ_LEN = "reqno";
            }
        }

        /**
         * 发送私信息包括文字和图片
         *
         */
        public static class Send {
            public static final String URL = PRIV_MSG_URL + "add_pm.php";

            public static class Key {
                public static final String UID = "uid";
                public static final String TUID = "tuid";
                public static final String TYPE = "type";
                public static final String CONTENT = "content";
            }

            /**
             * Ints meant for the Send.Key.TYPE parameter: 0 for text, 1 for multimedia. They must
             * be turned into strings when placed in a request.
             */
            public static class Value {
                public static final int TYPE_TEXT = 0;
                public static final int TYPE_MULTIMEDIA = 1;
            }

        }

        /**
         * index接口，获取新的私信
         *
         */
        public static class GetPrivateMsgInfo {
            /**
             * URL and URL_QUERY are two scripts that share the Key class below.
             */
            public static final String URL = PRIV_MSG_URL + "get_pm.php";
            public static final String URL_QUERY = PRIV_MSG_URL + "get_pm_infos.php";
            public static class Key {
                public static final String UID = "uid";
                public static final String TUID = "tuid";
                /**
                 * The brackets are part of the key string itself, so it must be sent exactly as
                 * pids[].
                 */
                public static final String PIDS = "pids[]";
                public static final String START_MSG_ID = "startid";
                /**
                 * START_MSG_ID and LATEST_MSG_ID are separate parameters, startid and lastid, so a
                 * request can give either bound of a message range.
                 */
                public static final String LATEST_MSG_ID = "lastid";
                public static final String REQ_LEN = "reqno";
            }
        }

        /**
         * 上传语音、图片
         *
         */
        public static class Upload {
            public static final String URL = PRIV_MSG_URL + "upload.php";

            public static class Key {
                /**
                 * pmid
                 */
                public static final String PID = "pid";
            }
        }

        /**
         * 删除聊天记录
         *
         */
        public static class Delete {
            /**
             * Deleting chosen messages and deleting all of them use different scripts, but both
             * use the Delete.Key names below.
             */
            public static final String URL_DELETE = PRIV_MSG_URL + "del_pms.php";
            public static final String URL_DELETE_ALL = PRIV_MSG_URL + "deleteall.php";

            public static class Key {
                public static final String UID = "uid";
                public static final String TUID = "tuid";
                public static final String TOKEN ="token";
                public static final String DATA ="data";
            }
        }

        /**
         * 阅后即焚
         *
         */
        public static class Burn {
            public static final String URL = PRIV_MSG_URL + "burn.php";

            /**
             * Burn names one message by pid, along with the requesting uid.
             */
            public static class Key {
                public static final String UID = "uid";
                public static final String PID = "pid";
            }
        }

        /**
         * The blacklist is paged the same way as the buddy list, by startid and reqno.
         */
        public static class GetBlackList {
            public static final String URL = PRIV_MSG_URL + "get_blacklist.php";

            public static class Key {
                public static final String UID = "uid";
                public static final String START_MSG_ID = "startid";
                public static final String REQ_LEN = "reqno";
            }
        }

        /**
         * Add2Blacklist and DelFromBlacklist take the same uid and tuid keys. Only the script name
         * differs.
         */
        public static class Add2Blacklist {
            public static final String URL = PRIV_MSG_URL + "add_blacklist.php";

            public static class Key {
                public static final String UID = "uid";
                public static final String TUID = "tuid";
            }
        }

        public static class DelFromBlacklist {
            public static final String URL = PRIV_MSG_URL + "del_blacklist.php";

            public static class Key {
                public static final String UID = "uid";
                public static final String TUID = "tuid";
            }
        }

        /**
         * Disable and Enable each take only the uid key.
         */
        public static class Disable {
            public static final String URL = PRIV_MSG_URL + "disable.php";

            public static class Key {
                public static final String UID = "uid";
            }
        }

        public static class Enable {
            public static final String URL = PRIV_MSG_URL + "enable.php";

            public static class Key {
                public static final String UID = "uid";
            }
        }

        /**
         * Active has the largest key set in PrivMsg. MORE is sent as more_gift and CHATROOM as
         * chat_room, so the Java names do not match the wire names letter for letter.
         */
        public static class Active {
            public static final String URL = PRIV_MSG_URL + "active.php";

            public static class Key {
                public static final String UID = "uid";
                public static final String PMI = "pmi";
                public static final String DIAMOND = "diamond";
                public static final String MORE = "more_gift";
                public static final String GIFT = "gift";
                public static final String ON = "on";
                public static final String CHATROOM = "chat_room";
                public static final String TOKEN = "token";
            }
        }
    }

    /**
     * 通知
     */
    public static class Notification {
        /**
         * Public prefix for notification scripts. NotificationList.BASE_URL spells out the
         * notification/ prefix itself instead of using this field, so changing this field alone
         * does not move that endpoint.
         */
        public static final String NOTIFICATION_URL = APP_API_URL
                + "notification/";

        public static class GetCount {
            public static final String URL = NOTIFICATION_URL + "get_count.php";

            public static class Key {
                /**
                 * 登陆用户的id
                 */
                public static final String UID = "uid";
                /**
                 * Same wire name, token, as the other TOKEN keys. It is sent together with UID.
                 */
                public static final String TOKEN = "token";
            }
        }
    }

    /**
     * 更新推荐
     */
    public static class AdUpdate {
        /**
         * 更新推荐URL
         */
        public static final String UPDATE_CONFIG = APP_API_URL + "misc/recommendapp.php?";
    }

    /**
     * chat room api
     *
     */
    public static class AnchorChatRoom {

        /**
         * The CHAT_ URLs live under chatroom/ and the LIVE_SHOW_ URLs under liveroom/. Both groups
         * use the Value and Key classes nested below.
         */
        public static final String CHAT_ANCHOR_URL = APP_API_URL + "chatroom/get_anchor_chatting_list.php";
        public static final String CHAT_LIST_URL = APP_API_URL + "chatroom/get_chatting_list.php";
        public static final String CHAT_ADD_URL = APP_API_URL + "chatroom/add.php";
        public static final String CHAT_UPLOAD_URL = APP_API_URL + "chatroom/upload.php";
        public static final String CHAT_ENTER_URL = APP_API_URL + "chatroom/sys_send.php";
        public static final String CHAT_DEDOUCE_URL = APP_API_URL + "chatroom/dedouce.php";

        public static final String LIVE_SHOW_CHAT_LIST_URL = APP_API_URL + "liveroom/get_chat.php";
        public static final String LIVE_SHOW_ENTER_URL = APP_API_URL + "liveroom/sys_send.php";
        public static final String LIVE_SHOW_ADD_URL = APP_API_URL + "liveroom/add_message.php";
        public static final String LIVE_SHOW_GET_PLAYBACK_URL = APP_API_URL + "liveroom/get_playback_url.php";

        /**
         * CMT_ codes run 1 to 4: text, system, picture, voice. SEND_IMAGE_KEEP and SEND_VOICE_KEEP
         * reuse 3 and 4, so 4 means voice under either name. SEND_TEXT_ values 0 and 1 form a
         * separate set, and 1 also equals CMT_TEXT, so a number's meaning depends on which field
         * it is compared with.
         */
        public static class Value {
            public static final String ACTION_ENTER = "enter";
            public static final String ACTION_ADD = "add";
            public static final String ACTION_DELETE = "delete";
            public static final String TYPE_VOICE = "voice";
            public static final String TYPE_PHOTO = "pic";
            public static final int SEND_TEXT_PLEB = 0;
            public static final int SEND_TEXT_ANCHOR = 1;
            public static final int CMT_TEXT = 1;
            public static final int CMT_SYS = 2;
            public static final int CMT_PIC = 3;
            public static final int CMT_VOICE = 4;
            public static final int SEND_VOICE_KEEP = 4;
            public static final int SEND_IMAGE_KEEP = 3;
        }

        public static class Key {
            public static final String ACTION = "action";
            public static final String TYPE = "type";
            /**
             * FILE_SIZE goes on the wire as len and FILE_DATA as data, so the Java names do not
             * match what is sent.
             */
            public static final String FILE_SIZE = "len";
            public static final String FILE_DATA = "data";
            public static final String ANCHORID = "anchor_id";
            public static final String CONTENT = "content";
            public static final String LASTID = "lastid";
            public static final String LMID = "lmid";
            public static final String CLIENT_ID = "client_id";
            public static final String TOKEN = "token";

            /**
             * Holds the same string, type, as TYPE above, so setting both on one request sets the
             * same parameter.
             */
            public static final String FILE_TYPE = "type";

        }
    }

    /**
     * 打赏url
     *
     */
    public static class Gifts {
        /**
         * BASE_URL, ADD_URL and REMAIN_URL are under gift/, while INFO_URL, ORDER_URL and LIST_URL
         * are under trade/. All six sit with the Gifts Key and Value classes.
         */
        public static final String BASE_URL = APP_API_URL + "gift/get2.php";
        public static final String ADD_URL = APP_API_URL + "gift/add.php";
        public static final String REMAIN_URL = APP_API_URL + "gift/get_remain.php";
        public static final String INFO_URL = APP_API_URL + "trade/get_pinfo.php";
        public static final String ORDER_URL = APP_API_URL + "trade/order_shortmessage.php";
        public static final String LIST_URL = APP_API_URL + "trade/get_paid_gifts.php";



        /**
         * Names for gift requests. TYPE takes one of the TYPE_ strings in Gifts.Value, ROLE takes
         * ROLE_SENDER or ROLE_RECEIVER, and OPERATOR takes one of the two-letter operator codes.
         */
        public static class Key {
            /**
             * 送礼类型
             */
            public static final String TYPE = "type";
            public static final String ROLE = "role";
            /**
             * 礼物数量
             */
            public static final String GIVING_NUM = "num";
            /**
             * 运营商类型
             */
            public static final String OPERATOR="mobile_operator";

        }

        public static class Value {
            public static final String SIGN2="YOUR_SIGN2";
            public static final String ROLE_SENDER="sender";
            public static final String ROLE_RECEIVER="receiver";
            public static final String TYPE_PAID="paid";
            public static final String TYPE_ROSE="rose";
            public static final String TYPE_CROWN="crown";
            public static final String TYPE_DIAMOND="diamond";
            public static final String TYPE_WEALTH="wealth";
            /**
             * The Java names and the wire strings differ here: TYPE_LIMOUSINE sends car and
             * TYPE_VILLA sends house.
             */
            public static final String TYPE_LIMOUSINE="car";
            public static final String TYPE_VILLA="house";
            public static final String TYPE_VOTE="vote";
            public static final String TYPE_NECKLACE="necklace";
            /**
             * Short operator codes sent under Key.OPERATOR. They are compared and sent exactly as
             * written.
             */
            public static final String CT="dx";
            public static final String CU="lt";
            public static final String CMCC="yd";

        }
    }

    /**
     * 收到的礼物
     *
     */
    public static class ReceiveGifts {
        /**
         * Holds the same endpoint string as Devote.BASE_URL. ORDER_TYPE and TYPE_ALL also match
         * Devote.ORDER_TYPE and Devote.ORDER_ALL.
         */
        public static final String BASE_URL = APP_API_URL + "gift/get_gift2.php";

        public static class Key {
            public static final String ORDER_TYPE = "ordertype";
        }

        /**
         * Values for Key.ORDER_TYPE. Each is a distinct string, so one request selects one
         * ordering.
         */
        public static class Value {
            public static final String TYPE_ALL = "all";
            public static final String TYPE_TIME = "time";
            public static final String TYPE_PAID = "paid";
            public static final String TYPE_FREE = "free";
        }
    }

    /**
     * 支付宝
     *
     */
    public static class AlipayEnv {
        /**
         * 支付宝获取后台签名订单信息
         */
        public static final String GET_ORDER_URL = APP_API_URL + "trade/order.php";
        /**
         * 支付宝回调后通知服务端状态
         */
        public static final String NOTIFY_MEIPSVR_STATE_URL = APP_API_URL + "trade/app_notify.php";

        /**
         * Keys for the two trade endpoints above. GIFTNUM and GIFTTYPE reuse the wire names num
         * and type, which Gifts.Key sends for GIVING_NUM and TYPE. TRADE_ON is sent as trade_no.
         */
        public static class Key{
            /**
             * 送礼次数
             */
            public static final String GIFTNUM="num";
            /**
             * 礼物类型
             */
            public static final String GIFTTYPE="type";
            /**
             * 交易号
             */
            public static final String TRADE_ON="trade_no";
            /**
             * 交易状态
             */
            public static final String STATUS="status";
            /**
             * 头像点击进入个人页使用key
             */
            public static final String TUID = "tuid";
            /**
             * uid
             */
            public static final String UID = "uid";
            /**
             * token
             */
            public static final String TOKEN = "token";
        }
    }

    /**
     * 城市定位
     *
     */
    public static class GetCityId {
        /**
         * 根据当前经/纬度获取城市id
         */
        public static final String BASE_URL = APP_API_URL
                + "misc/locate.php";
    }

    /**
     * 反馈
     *
     */
    public static class FeedBack {
        /**
         * Built on APP_BASE_URL with a leading slash, as STAT_UPLOAD_URL is, not on APP_API_URL.
         * It therefore does not include AppEnv.SERVICE_URL.
         */
        public static final String BASE_URL = APP_BASE_URL
                + "/feedback.php";
    }

    /**
     * 墙
     *
     */
    public static class WallConstants {
        /**
         * 获取墙信息
         */
        public static final String BASE_URL = APP_API_URL + "message/get_wall.php";

        /**
         * 墙信息参数值
         */
        public static final class Value {
            /**
             * Request types used with the wall endpoint. USER_REQ_TYPE goes on the wire as
             * private, not user.
             */
            public static final String DYNC_REQ_TYPE = "follow";
            public static final String COMMON_REQ_TYPE = "common";
            public static final String USER_REQ_TYPE = "private";
        }
    }

    /**
     * 小秘书推送配置
     */
    public static class Config {
        /**
         * 获取推送配置
         */
        public static final String BASE_URL = APP_API_URL + "misc/setup.php";

        /**
         * 推送类别
         */
        public static final class PushType {
            /**
             * Push categories numbered 0 to 5 with no gaps.
             */
            public static final int PUSH_TYPE_SECRETARY = 0;
            public static final int PUSH_TYPE_PRIVMSG = 1;
            public static final int PUSH_TYPE_UPDATE = 2;
            public static final int PUSH_TYPE_OTHERS = 3;
            public static final int PUSH_TYPE_GAMES = 4;
            public static final int PUSH_TYPE_ELECTION = 5;
        }

        /**
         * PushType and Page both start at 0, so the same number names different things in each.
         * Page keeps its own groups apart by range: 0 to 5 for pages, 20 to 23 for PRI_ items, and
         * multiples of 10000 for the rest.
         */
        public static final class Page {
            /**
             * 大厅
             */
            public static final int PAGE_ID_HALL = 0;
            /**
             * 动态
             */
            public static final int PAGE_ID_DYNC = 1;
            /**
             * 名人堂
             */
            public static final int PAGE_ID_RANK = 2;
            /**
             * 有才女
             */
            public static final int PAGE_ID_STAR = 3;
            /**
             * 奥斯卡
             */
            public static final int PAGE_ID_SHOW = 4;
            /**
             * 寻妹妹
             */
            public static final int PAGE_ID_NEAR = 5;

            /**
             * 礼物信息
             */
            public static final int PRI_ID_GIFT = 20;

            /**
             * 其他信息
             */
            public static final int PRI_ID_OTHERS = 21;

            /**
             * 圈子评论推送
             */
            public static final int PRI_ID_COMMENTS = 22;

            /**
             * 赠花推送
             */
            public static final int PRI_ID_SENTFLOWERS = 23;

             /**
             * 私信
             */
            public static final int PRI_ID_MSG = 10000;

            /**
             * 更新
             */
            public static final int PUSH_UPDATE = 20000;

            /**
             * 游戏
             */
            public static final int PUSH_GAMES = 30000;


            /**
             * 琉璃明珠
             */
            public static final int PUSH_VOTE = 40000;



        }

    }

    /**
     * 周边
     */
    public static class NearBy {
        /**
         * Under misc/ but built straight from APP_API_URL, because Misc.MISC_URL is private to
         * Misc.
         */
        public static final String BASE_URL = APP_API_URL
                + "misc/nearby.php";
    }

    /**
     * 分享赠送积分
     */

    public static class Misc {
        /**
         * Private, so only Misc and its nested classes can use it. Other misc/ endpoints in this
         * file, such as NearBy and Search, repeat the prefix themselves.
         */
        private static final String MISC_URL = APP_API_URL + "misc/";
        public static class Key {
            /**
             * The brackets are part of the key string, so it must be sent exactly as channel[].
             */
            public static final String CHANNEL = "channel[]";
        }

        /**
         * Channel strings are mixed-case, and Java string equality is case-sensitive, so they must
         * be sent and compared as written.
         */
        public static class Value {
            public static final String CHANNEL_WEIXIN = "WeChat";
            public static final String CHANNEL_EMAIL = "Email";
            public static final String CHANNEL_QZONE = "TCWB";
            public static final String CHANNEL_WEIBO = "Sina";

        }

        /**
         * 分享获取积分
         */
        public static class ShareCredit{
            /**
             * Each of the four Misc endpoints appends its script to MISC_URL, so all of them move
             * together if that prefix changes.
             */
            public static final String URL = MISC_URL + "share_credit.php";
        }
        /**
         * 同步积分
         */
        public static class SyncCredit{
            public static final String URL = MISC_URL + "sync_credit.php";
        }
        /**
         * 小贝游戏
         */
        public static class Rollitbaby{
            public static final String URL = MISC_URL + "rollitbaby.php";
        }
        /**
         * 反作弊
         */
        public static class AntiCheating{
            public static final String URL = MISC_URL + "anti_cheating.php";
        }
    }


    /**
     * 搜索 全局搜索
     *
     */
    public static class Search {
        /**
         * 搜索
         */
        public static final String BASE_URL = APP_API_URL + "misc/search.php";

        /**
         * Same wire name, keyword, as SearchCity.Key.KEY_WORD.
         */
        public static class Key {
            /**
             * 查询关键字key
             */
            public static final String KEY_WORD = "keyword";

        }

        /***
         *
         * 推荐
         */

        public static final String REC_URL =
                APP_API_URL + "misc/recommend.php";
    }

    /**
     * Unlike Search, this lookup is under message/ rather than misc/.
     */
    public static class SearchCity {
        /**
         * 按城市名搜索查询城市ID
         */
        public static final String BASE_URL = APP_API_URL + "message/get_pid.php";

        public static class Key {
            /**
             * 查询关键字key
             */
            public static final String KEY_WORD = "keyword";

        }

    }

    /**
     * 星秀
     *
     */
    public static class StarShow {
        /**
         * The trailing brackets are part of the string itself.
         */
        public static final String VALUE_DATASET = "data[]";
        /**
         * HOT_ROLE and BASE_URL hold the same strings as BeautyStar.HOT_ROLE and
         * BeautyStar.BASE_URL, but the fields are independent.
         */
        public static final String HOT_ROLE="2";
        public static final String BASE_URL = APP_API_URL + "star/get.php";
        public static final String NEW_BASE_URL = APP_API_URL + "user/get_infos.php";
        public static final String GET_UIDS_SET_URL = APP_API_URL + "star/get_anchor_list2.php";
    }

    /**
     * 童颜无忌
     *
     */
    public static class BeautyStar {
        /**
         * 热门模式
         */
        public static final String HOT_ROLE="2";
        /**
         * Same star/get.php endpoint as StarShow.BASE_URL.
         */
        public static final String BASE_URL = APP_API_URL + "star/get.php";
    }

    /**
     * 提示
     *
     */
    public static class Prompt {
        public static final String BASE_URL = APP_API_URL + "misc/get_prompt.php";

        /**
         * Same wire name, reqtype, as HttpTask.Key.REQ_TYPE and FansList.Key.REQTYPE. It takes one
         * of the VALUE_ strings below.
         */
        public static final String KEY_TYPE = "reqtype";    //请求类型关键字

        /**
         * 类型值
         */
        public static final String VALUE_FAN = "fan";
        public static final String VALUE_STAR = "star";
        public static final String VALUE_WEALTH = "wealth";
    }

    /**
     * 数字
     *
     */
    public static class TimeInMilli {
        /**
         * Each unit builds on the one before. NM = 1 * 60 * 1000 = 60000, NH = 60 * 60000 =
         * 3600000, and ND = 24 * 3600000 = 86400000. All are long, so a product like 30 * ND =
         * 2592000000 stays in long arithmetic even though it is past the int limit.
         */
        public static final long NS = 1000; // number of milliseconds in a second
        public static final long NM = 1 * 60 * NS; // number of milliseconds in a minute
        public static final long NH = 60 * NM; // number of milliseconds in an hour
        public static final long ND = 24 * NH; // number of milliseconds in a day
    }

    /**
     * 数字
     *
     */
    public static class TimeInSec {
        /**
         * Seconds versions: NH = 60 * 60 = 3600 and ND = 24 * 3600 = 86400. They reuse the names
         * NM, NH and ND from TimeInMilli but are 1000 times smaller, so always name the enclosing
         * class when referring to them.
         */
        public static final long NM = 60; // number of seconds in an minute
        public static final long NH = 60 * NM; // number of seconds in an hour
        public static final long ND = 24 * NH; // number of seconds in a day
    }

    /**
     * 扩展字段
     *
     */
    public static class ExtraKeys {
        /**
         * Key strings for extra fields. All twelve are distinct, so entries put into one map under
         * these keys do not overwrite each other.
         */
        public static final String SEX_PROMPT = "sex_prompt"; //用户性别修改提示语
        public static final String EXTRA_INFO = "extra_info";//分享窗口选项扩展字段
        public static final String USER_ID = "user_id";//分享用户的ID
        public static final String USER_NAME = "user_name";//分享用户的名称
        public static final String USER_SIGNATURE = "user_signature";//分享用户的签名
        public static final String IMG_SRC_URL = "img_url";//分享图片的网络图片
        public static final String USER_GENDER = "user_gender";//分享用户的性别
        public static final String USER_AVATAR = "user_avatar";//分享用户的头像
        public static final String SEX_EDITABLE = "sex_editable";//控制用户性别是否可编辑
        public static final String USER_BIRTHDAY = "user_birthday";//分享用户的生日
        public static final String USER_WEIBO = "user_weibo";//分享用户的微博
        public static final String USER_QQ = "user_qq";//分享用户的QQ
    }

    /**
     * 任务回调
     */
    public static class ErrorCode {
        /**
         * OK is zero and every other code is negative. No two values are equal, and all are int
         * constants, so they can serve together as case labels in one switch. UNKNOW_ERROR at
         * -10000 lies far below the rest.
         */
        public static final int OK = 0;
        public static final int LOGIN_ERROR = -4;
        public static final int ALREADY_FOLLOWED = -60;//已经关注
        /**
         * The two video codes sit next to each other: -302 for an offline anchor and -301 for a
         * full connection.
         */
        public static final int VIDEO_ANCHOR_OFFLINE = -302;
        public static final int VIDEO_CONNECTION_FULL = -301;
        public static final int NO_SUCH_REPLY = -40;   // 没有这条评论
        public static final int MSG_CLOSED = -76; // 聊吧已经关闭
        public static final int DUP_USER_NAME = -23; // 昵称重复
        public static final int REPLY_BLACK_LIST = -78;
        public static final int MSG_IN_YOUR_BLACK_LIST = -71;
        public static final int KEEP_PHOTO_PLEASE = -91; // 拍照找主播的等级不够
        public static final int DUPLICATE_UPLOAD = -160; // 不允许上传重复的图片
        public static final int USER_DEDOUNCED = -28; //直播连接处于发送评论的黑名单中
        public static final int USER_VALID_FAIL = -5; //验证用户失败
        public static final int STRANGE_NOT_ALLOWED = -22; // 新浪用户第一次登陆不允许修改匿名聊吧的昵称
        public static final int USER_NAME_INVALID = -29; //用户名不合法(包含敏感词等)
        public static final int NO_SUCH_USER = -20;   // 没有这个人
        public static final int NO_SUCH_MESSAGE = -30;  // 没有这个聊吧
        public static final int MSG_FAIL_DUP = -50;
        public static final int MSG_BLACK_LIST = -77; // 在黑名单里面
        public static final int MSG_ALREADY_IN_BLACK_LIST = -81; // 已经在黑名单中
        public static final int UNKNOW_ERROR = -10000;   // 未知错误
    }

    /**
     * 海选投票
     *
     */
    public static class Election {
        /**
         * All six contest endpoints share the talentshow/ path under APP_API_URL.
         */
        public static final String PHOTO_LIST_URL = APP_API_URL + "talentshow/get_current.php";
        public static final String INFO_URL = APP_API_URL + "talentshow/get_banner.php";
        public static final String PHOTO_VOTE_URL = APP_API_URL + "talentshow/vote.php";
        public static final String HISTORY_VOTE_URL = APP_API_URL + "talentshow/get.php";
        public static final String QUIT_URL = APP_API_URL + "talentshow/quit.php";
        public static final String INTRO_URL = APP_API_URL + "talentshow/intro.php";


        /**
         * TSID has the same wire name as HttpTask.Key.TSID. CONTENT is sent as package, not
         * content.
         */
        public static class Key{
            /**
             * tsid
             */
            public static final String TSID = "tsid";
            public static final String CONTENT = "package";
        }
    }

    /**
     * 个人赠花
     *
     */
    public static class Devote {
        /**
         * These three fields repeat ReceiveGifts' ordertype key, gift/get_gift2.php endpoint and
         * all value. Changing one copy does not change the other.
         */
        public static final String ORDER_TYPE = "ordertype";
        public static final String BASE_URL = APP_API_URL + "gift/get_gift2.php";
        public static final String ORDER_ALL = "all";
    }

    /**
     * 举报
     *
     */
    public static class Report {
        public static final String BASE_URL = APP_API_URL + "misc/report.php";

        /**
         * REPORT_ID goes on the wire as tid. REPORT_TYPE takes one of the three strings in
         * Report.Value.
         */
        public static class Key {
            /**
             * 举报内容iD
             */
            public static final String REPORT_ID = "tid";

            /**
             * 举报类型
             */
            public static final String REPORT_TYPE = "type";

        }

        public static class Value {
            public static final String TYPE_MSG = "msg";
            public static final String TYPE_REPLY = "reply";
            public static final String TYPE_USER = "user";
        }

    }

    /**
     * 上传图片、语音
     *
     */
    public static class Upload {
        public static final String BASE_URL = APP_API_URL + "message/add.php";

        /**
         * The image and the voice file go under separate parameter names. VOICE_DURATION,
         * voice_dur, accompanies the voice file, and UPLOAD_TYPE takes one of the two Value
         * strings.
         */
        public static class Key {
            public static final String POST_CONTENT = "content";
            public static final String POST_FILE_CONTENT = "file_content";
            public static final String POST_FILE_IMAGE = "photo_file";
            public static final String POST_FILE_VOICE = "voice_file";
            public static final String TOKEN = "token";
            public static final String UPLOAD_TYPE = "uploadtype";
            public static final String VOICE_DURATION = "voice_dur";
        }

        public static class Value {
            public static final String TYPE_CAMERA = "camera";
            public static final String TYPE_GALLERY = "gallery";
        }
    }

    /**
     * 访客
     *
     */
    public static class Visitor {
        public static final String BASE_URL = APP_API_URL + "visitor/get.php";

        public static class Value {
            public static final String TYPE_MSG = "msg";
            /**
             * Sent as usr, which differs from Report.Value.TYPE_USER (user), so the two user types
             * cannot stand in for each other.
             */
            public static final String TYPE_USER = "usr";
        }
    }

    public static class GameDetails {

        /**
         * A fixed literal host, not derived from AppEnv, so changing the server settings there
         * does not affect this URL.
         */
        public static final String BASE_URL = "http://app.video.baidu.com";

        public static final String ID = "id";
    }

    /**
     * Params for gamming session
     *
     */
    public static class Games {
        public static class IntentExtraKey {
            /**
             * The extra keys differ in case, gameType against gameid. Reads and writes must use
             * the same exact string.
             */
            public static final String GAME_TYPE = "gameType";
            public static final String GAME_ID = "gameid";
        }

    }

    /**
     * 个人真爱粉tab
     *
     */
    public static class FansList {
        /**
         * Copies Follow.LIST_BASE_URL. Because that field is not a compile-time constant, reading
         * this one first initializes Follow.
         */
        public static final String BASE_URL = Follow.LIST_BASE_URL;

        public static class Key {
            public static final String LOGINID = "login_uid";
            public static final String REQTYPE = "reqtype";
        }

        public static class Value {
            /**
             * Same string, follower, as Follow.Value.TYPE_FOLLOWER.
             */
            public static final String TYPE = "follower";
        }

    }

    /**
     * 图片的关注
     *
     */
    public static class Follow {
        /**
         * 用户 关注
         */
        public static final String ADD_BASE_URL = APP_API_URL + "follow/add.php";

        /**
         * 取消关注
         */
        public static final String CANCEL_BASE_URL = APP_API_URL + "follow/delete.php";

        /**
         * 获取关注的用户和女神
         */
        public static final String LIST_BASE_URL = APP_API_URL + "follow/get.php";

        public static class Key {
            public static final String TUID = "tuid";
        }

        /**
         * The two type strings select followed users or followed goddesses. They must match the
         * server's spelling exactly.
         */
        public static class Value {
            public static final String TYPE_FOLLOWER = "follower"; //用户
            public static final String TYPE_GODDESS = "godess"; //女神

            /**
             * An int status, compared as a number, not as text like the strings above.
             */
            public static final int FOLLOWED = 1;    //已经关注
        }

    }

    /**
     * 小秘书通知列表
     *
     */
    public static class NotificationList {
        /**
         * Both endpoints are built from APP_API_URL directly. DELETE_REPLY_BASE_URL sits under
         * reply/ next to PhotoDetail's reply scripts.
         */
        public static final String BASE_URL = APP_API_URL + "notification/get.php";
        public static final String DELETE_REPLY_BASE_URL = APP_API_URL + "reply/delete.php";

        public static class Value {
            public static final String TYPE_KISS = "kiss";
            public static final String TYPE_REPLY = "reply";
        }

        /**
         * RID and MID hold the same wire names as HttpTask.Key.RID and HttpTask.Key.MID.
         */
        public static class Key {
            public static final String RID = "rid";
            public static final String MID = "mid";
        }

    }

}
