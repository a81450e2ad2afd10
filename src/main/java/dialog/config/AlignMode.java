package dialog.config;

/**
 * <p>Description: 对话框内容左居中还是右对齐 </p>
 */
public @interface AlignMode {
    /**
     * Only these three values are expected; they are plain ints, so nothing enforces it.
     */
    int ALIGN_START = 0;
    int ALIGN_CENTER = 1;
    int ALIGN_END = 2;
}
