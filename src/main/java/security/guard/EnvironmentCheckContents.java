/*
 * Exposes the checking screen content as one static composable lambda with a fixed key, shared by
 * every caller.
 */
package security.guard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Compose 内容组合入口：把检查页内容收成可复用的 composable lambda。
 */
public abstract class EnvironmentCheckContents {
    public static final ComposableLambda environmentCheckLambda = ComposableLambdaKt.composableLambdaInstance(-1095799446, false, EnvironmentCheckContent.instance);
}
