/*
 * Reads the CPU's hardware name and sorts it by plain substring matches against fixed lists of
 * chip names. getCpuName looks at /proc/cpuinfo and falls back to Build.HARDWARE, and the three
 * checks below call it each time, so each check reads the file again.
 */
package app.stream;

import android.os.Build;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import app.log.Logger2;

/**
 * 硬件相关工具
 */
public class HardwareUtils
{
    public final static String TAG = "HardwareUtils";

    public static boolean isHighPerformanceCpu()
    {
        String cpuName = getCpuName();
        Logger2.trace(TAG + "--" + "HardwareUtils:isHighPerformanceCPU cpuName:" + cpuName);
        // Matching is case-sensitive substring search anywhere in the name, so a longer name that
        // contains one of these strings also matches.
        if (cpuName.contains("SM8150") ||
                cpuName.contains("SM8250") ||
                cpuName.contains("SM8350") ||
                cpuName.contains("SM8450") ||
                cpuName.contains("SM8475") ||
                cpuName.contains("MT6893") ||
                cpuName.contains("MT6895") ||
                cpuName.contains("MT6886") ||
                cpuName.contains("MT6896") ||
                cpuName.contains("MT6983") ||
                cpuName.contains("MT6985") ||
                cpuName.contains("S5E9820") ||
                cpuName.contains("S5E9825") ||
                cpuName.contains("S5E9830") ||
                cpuName.contains("S5E9815") ||
                cpuName.contains("S5E9840") ||
                cpuName.contains("S5E9925") ||
                cpuName.contains("Kirin990") ||
                cpuName.contains("Kirin9000") ||
                cpuName.contains("Kirin710"))
        {
            return true;
        }
        return false;
    }

    public static boolean isTopTierCpu()
    {
        String cpuName = getCpuName();
        Logger2.trace(TAG + "--" + "HardwareUtils:isHighPerformanceCPU cpuName:" + cpuName);
        // A shorter list than isHighPerformanceCpu, and SM8550 is matched here but not there.
        if (cpuName.contains("SM8350") ||
                cpuName.contains("SM8450") ||
                cpuName.contains("SM8475") ||
                cpuName.contains("SM8550")) {
            return true;
        }
        return false;
    }

    public static String getCpuName()
    {
        try (FileReader fr = new FileReader("/proc/cpuinfo");
             BufferedReader localBufferedReader = new BufferedReader(fr)) { // 读取CPU信息
            String text = "";
            String line = "";
            // Only the last line of the file is kept; earlier lines are overwritten on each pass.
            while ((line = localBufferedReader.readLine()) != null) {
                text = line;
            }

            // extract CPU name
            if (text.contains("Hardware")) {
                // Splits on the first colon followed by whitespace and returns the part after it,
                // so "Hardware : XYZ" gives "XYZ".
                return text.split(":\\s+", 2)[1];
            } else {
                // Used when the last line carries no "Hardware" entry, and also after a read error
                // below.
                return android.os.Build.HARDWARE;
            }
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return android.os.Build.HARDWARE;
    }

    public static boolean isQualcommCpu() {
        String cpuName = getCpuName();
        // Both spellings are checked because the name may come from cpuinfo text or from
        // Build.HARDWARE.
        return cpuName.contains("qcom") || cpuName.contains("Qualcomm");
    }
}
