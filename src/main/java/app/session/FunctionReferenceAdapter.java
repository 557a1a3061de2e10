package app.session;

import app.activation.FlashViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound method reference (`viewModel::method`) handed to buttons as a Function0. All of them
 * share one class; id selects the method. The FunctionReferenceImpl part keeps the reference
 * metadata (receiver, owner, name, signature) the compiler gives such references, so two
 * references to the same method of the same receiver are equal.
 */
public final class FunctionReferenceAdapter extends FunctionReferenceImpl implements Function0 {
    /**
     * Fixed at construction, and it must match one of the cases in invoke().
     */
    public final int id;

    public FunctionReferenceAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        // The super class stores the receiver. Equality uses receiver, owner, name, signature and
        // flags, not id, so name and signature must agree with id.
        super(arity, receiver, owner, name, signature, flags);
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // The cast depends on id: 1–11 need a FlashViewModel, 12–13 a PermissionRequester, and 26
        // a MaintenanceViewModel. A receiver of another type throws ClassCastException.
        switch (id) {
            case 1:
                ((FlashViewModel) receiver).confirmBind();
                break;
            case 2:
                ((FlashViewModel) receiver).cancelBind();
                break;
            case 3:
                ((FlashViewModel) receiver).submitCode();
                break;
            case 4:
                ((FlashViewModel) receiver).cancelConnect();
                break;
            case 5:
                ((FlashViewModel) receiver).retryConnect();
                break;
            case 6:
                ((FlashViewModel) receiver).reselectDevice();
                break;
            case 7:
                // "loadFirmwares": load the catalog.
                ((FlashViewModel) receiver).loadFirmwares();
                break;
            case 8:
                ((FlashViewModel) receiver).dismissSecureChannelError();
                break;
            case 9:
                ((FlashViewModel) receiver).startFlash();
                break;
            case 10:
                ((FlashViewModel) receiver).backFromFlash();
                break;
            case 11:
                ((FlashViewModel) receiver).confirmRisk();
                break;
            case 12:
                ((app.permission.PermissionRequester) receiver).openAppSettings();
                break;
            case 13:
                ((app.permission.PermissionRequester) receiver).request();
                break;
            case 26:
                ((app.bfg.ui.MaintenanceViewModel) receiver).cancelPending();
                break;
            // Any other id, 14–25 included, throws.
            default:
                throw new IllegalStateException("unknown function reference " + id);
        }
        // Function0 returns Unit for every handled id.
        return Unit.INSTANCE;
    }
}
