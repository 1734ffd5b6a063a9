/*
 * Static helpers that gather device and app details: identifiers, build fields, CPU and memory
 * facts from /proc files, screen metrics and package version. The helpers share no state. The
 * exceptions they catch are turned into fallback values such as an empty string, zero or 1, so in
 * those cases callers get a value instead of an exception.
 */
package com.baidu.waimai.plugs.feedback.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.TextView;

import com.baidu.android.common.util.CommonParam;
import com.baidu.waimai.plugs.feedback.base.net.NetMonitor;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.Locale;

public class SystemUtil {

    private static final String TAG = SystemUtil.class.getSimpleName();


    /**
     * Tries the IMEI first and falls back to the local MAC address when the IMEI is null or empty;
     * a null result becomes an empty string, so this never returns null.
     */
    public static String getEmid(Context context){
        String emid = getIMEI(context);
        if (TextUtils.isEmpty(emid)) {
            emid = NetMonitor.getInstance(context).getLocalMacAddress();
        }
        if (emid == null) {
            emid = "";
        }
        return emid;
    }

    public static String getMobileInfo() {

        StringBuffer sb = new StringBuffer();

        try {
            // Reflects over every declared field of Build, reading static values with a null
            // receiver and writing one name=value line per field. An exception from any field
            // stops the loop, and the lines gathered so far are returned.
            Field[] fields = Build.class.getDeclaredFields();

            for (Field field : fields) {
                field.setAccessible(true);
                String name = field.getName();
                String value = field.get(null).toString();
                sb.append(name + "=" + value);
                sb.append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sb.toString();
    }


    public static String getCPUInfo() {
        String cpuInfo = "";
        try {
            // A single read fills at most 1024 bytes, so only the start of /proc/cpuinfo is
            // returned.
            byte[] bs = new byte[1024];
            RandomAccessFile reader = new RandomAccessFile("/proc/cpuinfo",
                    "r");
            reader.read(bs);
            reader.close();
            String ret = new String(bs);
            // Bytes the read did not fill stay zero, so the text is cut at the first NUL; for
            // example, a 300-byte read gives a 300-character string.
            int index = ret.indexOf(0);
            if (index != -1) {
                cpuInfo = ret.substring(0, index);
            }
            else {
            	cpuInfo = ret;
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return cpuInfo;
    }

    public static String getCPUArch() {
        String fileName = "/proc/cpuinfo";
        String cpuArch = "";
        try {
            FileReader fr = new FileReader(fileName);
            BufferedReader reader = new BufferedReader(fr, 8192);

            String line = null;

            while ((line = reader.readLine()) != null) {
                String[] keyValue = line.trim().split(":");
                if ((keyValue != null && keyValue.length == 2)
                        && keyValue[0].trim().equalsIgnoreCase("processor")) {
                    cpuArch = keyValue[1].trim();
                    break;
                }
            }
            reader.close();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        return cpuArch;
    }

    public static String getCPUFreq() {
        String fileName = "/proc/cpuinfo";
        String mainFreq = "";

        try {
            FileReader fr = new FileReader(fileName);
            BufferedReader reader = new BufferedReader(fr, 8192);

			String line = null;
            while ((line = reader.readLine()) != null) {
                String[] keyValue = line.trim().split(":");
                if (keyValue != null && keyValue.length == 2) {
                    // Takes the first BogoMIPS value; the result is empty if none is found or the
                    // file can't be read.
                    if (keyValue[0].trim().equalsIgnoreCase("bogomips")) {
                        mainFreq = keyValue[1].trim();
                        break;
                    }
                }
            }
            reader.close();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        return mainFreq;
    }

    /**
     * 获取系统总内存
     *
     * @param context
     *            可传入应用程序上下文。
     * @return 总内存大单位为B。
     */
    public static long getTotalMemSize(Context context) {
        String fileName = "/proc/meminfo";

        long totalMemory = 0;

        try {
            FileReader fr = new FileReader(fileName);
            BufferedReader reader = new BufferedReader(fr, 8192);

            String line = reader.readLine();
            // Only the first line of /proc/meminfo is read and taken as the total.
            String[] subStr = line.split(":");

            if (subStr != null && subStr.length == 2) {
                StringBuffer sb = new StringBuffer();
                // Keeps only the digits of the value, dropping spaces and the unit. For example,
                // "MemTotal:        3809580 kB" gives 3809580, and multiplying by 1024L in long
                // arithmetic gives 3901009920 bytes.
                for (int i = 0; i < subStr[1].length(); i++) {
                    if (subStr[1].charAt(i) >= '0'
                            && subStr[1].charAt(i) <= '9') {
                        sb.append(subStr[1].charAt(i));
                    }
                }
                if (sb.length() > 0)
                    totalMemory = Integer.valueOf(sb.toString()).intValue() * 1024L;
            }
            reader.close();

        }
        catch (IOException e) {
        }

        return totalMemory;
    }

    /**
     * 获取系统剩余内存
     *
     * @param context
     *            可传入应用程序上下文。
     * @return 系统剩余内存单位为B。
     */
    public static long getAvailMemSize(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        // Fills memoryInfo in place; availMem is already in bytes.
        am.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }

    /**
     * 获取设备IMEI号
     *
     * @param context
     *            可传入应用程序上下文。
     * @return 设备IMEI号。
     */
    public static String getIMEI(Context context) {
        return NetMonitor.getInstance(context).getIMEI();
    }

    public static String getCUID(Context ctx) {
        String cuid = "";
        try {
            // URL-encoded as UTF-8; the result stays empty if encoding throws.
            cuid = URLEncoder.encode(
                    CommonParam.getCUID(ctx), "utf-8");
        } catch (UnsupportedEncodingException e) {
        }
        return cuid;
    }

    public static String getChannelID(Context ctx) {
        return MarketChannelHelper.getInstance(ctx).getChannelID();
    }


    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }


    public static int getTextViewWidth(TextView tv) {
        // A fresh Paint copies only the text size, so the width is measured for the default
        // typeface, not the view's own.
        Paint pFont = new Paint();
        pFont.setTextSize(tv.getTextSize());
        return (int) pFont.measureText(tv.getText().toString());
    }

    public static String getSystemVersion(Context context) {
        return "android" + Build.VERSION.RELEASE;
    }

    public static String getModel(Context context) {
        String model = "unknown";

        // Spaces are removed, so "Pixel 4" becomes "Pixel4"; a null model gives "unknown".
        if (Build.MODEL != null)
            model = Build.MODEL.replace(" ", "");

        return model;
    }

    public static String getUrlEncodedModel(Context context) {
        String model = "unknown";

        if (Build.MODEL != null)
            model = Build.MODEL;

        String modelEncode = "";
        try {
            // Spaces are kept and then encoded, so "Pixel 4" becomes "Pixel+4"; an encoding
            // failure returns an empty string.
            modelEncode = URLEncoder.encode(model, "utf-8");
        } catch (UnsupportedEncodingException e) {
        }

        return modelEncode;
    }

    public static int getScreenOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static boolean isMediaMounted() {
        // Only the exact mounted state counts, so read-only media gives false.
        return Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
    }

    public static String getVersionName(Context context) {
        // Stays empty when the package info can't be read.
        String name = "";
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            name = pinfo.versionName;
        } catch (Exception e) {
        }

        return name;
    }

    public static int getVersionCode(Context context) {
        // Falls back to 1 when the package info can't be read.
        int code = 1;
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            code = pinfo.versionCode;
        } catch (Exception e) {
        }

        return code;
    }

	/**
	 * 硬件支持NEON指令系统。
	 *
	 * @return true 代表支持,否则为不支持。
	 */
	public static boolean supportNEON() {
		// Uses the same leading chunk that getCPUInfo returns and matches without regard to case.
		return getCPUInfo().toLowerCase(Locale.ENGLISH).contains("neon");
	}

	/**
	 * 硬件支持NEON指令系统。
	 */
	public static boolean supportNEON(String cpu_info) {
		if (cpu_info != null && !cpu_info.trim().equals("")) {
			// Unlike the no-argument form, this match is case-sensitive; null or blank input gives
			// false.
			return cpu_info.contains("neon");
		} else {
			return false;
		}
	}

	/**
	 * 获取CPU是否支持arm5。
	 *
	 * @return true 代表支持,否则为不支持。
	 */
	public static boolean isARMV5(String cpu_info) {
		// The match ignores case, and either "armv5" or "5te" counts.
		return cpu_info != null
				&& (cpu_info.toLowerCase(Locale.ENGLISH).contains("armv5") || cpu_info
						.toLowerCase(Locale.ENGLISH).contains("5te"));
	}

	/**
	 * 判断CPU是否支持arm6。
	 *
	 * @return true 代表支持,否则为不支持。
	 */
	public static boolean isARMV6(String cpu_info) {
		return cpu_info != null
				&& cpu_info.toLowerCase(Locale.ENGLISH).contains("armv6");
	}

	/**
	 * 判断CPU是否支持armv7。
	 *
	 * @return true 代表支持,否则为不支持。
	 */
	public static boolean isARMV7VFP(String cpu_info) {
		return cpu_info != null
				&& cpu_info.toLowerCase(Locale.ENGLISH).contains("armv7");
	}
}
