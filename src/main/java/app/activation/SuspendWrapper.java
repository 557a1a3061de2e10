/*
 * Continuation bound to an ActivationRepository: on resume it stores the result, sets the top bit
 * of label and re-enters loadCatalog with null as the first argument and itself as the
 * continuation, returning whatever that call returns.
 */
package app.activation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.diagnostics.ErrorCategory;

public final class SuspendWrapper extends ContinuationImpl {
    public int label;
    public Object result;
    public ErrorCategory lastResult;
    public final ActivationRepository repository;

    public SuspendWrapper(ActivationRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repository.loadCatalog(null, this);
    }
}
