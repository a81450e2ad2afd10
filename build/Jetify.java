// Rewrites support-library class names to their AndroidX names in the .class files of a jar, in place
// (what the Android Gradle plugin's Jetifier does for AARs published against the support library, such as
// refresh-layout-kernel). Only constant-pool strings change. Usage: java build/Jetify.java JAR...
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

public class Jetify {
    /**
     * Each pair is applied in order with String.replace to every Utf8 constant, so a full class
     * name must come before a prefix that covers it: with the generic view entry first,
     * android/support/v4/view/ViewPager would become androidx/core/view/ViewPager and the
     * ViewPager entry would never match.
     */
    static final String[][] MAP = {
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/annotation/", "androidx/annotation/"},
    };

    public static void main(String[] args) throws IOException {
        for (String jar : args) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            boolean changed = false;
            try (ZipInputStream in = new ZipInputStream(new FileInputStream(jar)); ZipOutputStream zip = new ZipOutputStream(out)) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    byte[] data = in.readAllBytes();
                    if (e.getName().endsWith(".class")) {
                        byte[] mapped = rewrite(data);
                        changed |= !Arrays.equals(mapped, data);
                        data = mapped;
                    }
                    // The new entry carries only the name, so sizes and CRCs are worked out again
                    // for the rewritten bytes.
                    zip.putNextEntry(new ZipEntry(e.getName()));
                    zip.write(data);
                }
            }
            // This runs after the try block because closing the ZipOutputStream writes the central
            // directory. A jar in which no class changed is left untouched.
            if (changed) Files.write(Paths.get(jar), out.toByteArray());
        }
    }

    static byte[] rewrite(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(buf);
        // Copies the magic number, then the minor and major version.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Constant-pool entries are numbered from 1 to count-1.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            if (tag == 1) {
                // readUTF and writeUTF use the same two-byte length and modified UTF-8 as Utf8
                // constants. A mapped string over 65535 encoded bytes makes writeUTF throw.
                String s = in.readUTF();
                for (String[] m : MAP) s = s.replace(m[0], m[1]);
                out.writeUTF(s);
                continue;
            }
            // Payload size by tag: Long and Double take 8 bytes. Class, String, MethodType, Module
            // and Package take a 2-byte index. MethodHandle takes a kind byte plus an index. All
            // other tags take 4 bytes.
            int size = tag == 5 || tag == 6 ? 8 : tag == 7 || tag == 8 || tag == 16 || tag == 19 || tag == 20 ? 2 : tag == 15 ? 3 : 4;
            byte[] rest = new byte[size];
            in.readFully(rest);
            out.write(rest);
            // Long and Double take two pool slots.
            if (tag == 5 || tag == 6) i++;
        }
        // The rest of the class refers to the pool by index, and no index moves, so it is copied
        // verbatim.
        in.transferTo(out);
        return buf.toByteArray();
    }
}
