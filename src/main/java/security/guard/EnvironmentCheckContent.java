/*
 * Draws the loading screen shown while the runtime environment is checked, a circular loader
 * followed by the checking text. The untyped invoke unpacks the composer and the change-flags
 * integer and forwards them to the typed invoke; EnvironmentCheckContents wraps the shared
 * instance as a composable lambda.
 */
package security.guard;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import material.BasicText;
import material.CircularLoader;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

/**
 * 运行环境检查加载页：显示加载指示器和「正在检查运行环境…」文本。
 */
public final class EnvironmentCheckContent implements Function2 {
    /**
     * Stateless, so one shared object serves every composition.
     */
    public static final EnvironmentCheckContent instance = new EnvironmentCheckContent();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public EnvironmentCheckContent() {
    }

    public final void invoke(Composer composer, int i) {
        // 参数未变且可跳过时直接跳过本组
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        CircularLoader.show(null, 0L, 0.0f, 0L, 0, composer, 0, 31);
        // The text style is read from the enclosing theme's typography at draw time, so it follows
        // whatever theme surrounds this content.
        BasicText.text("正在检查运行环境…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 6, 0, 65534);
    }
}
