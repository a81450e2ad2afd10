package dialog.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * <p>Description: 对话框样式 </p>
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DialogStyle {

    /**
     * 跟随全局配置
     */
    int STYLE_NONE = 0;
    /**
     * 高亮色样式
     */
    int STYLE_LIGHT = 1;
    /**
     * 暗黑色样式
     */
    int STYLE_DARK = 2;
    /**
     * 自定义样式
     */
    int STYLE_CUSTOM = 3;

}
