package app.scan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Id 0 forwards a device click, id 1 drives a frame reader loop on a connection; the constructor
 * picks the id and the field roles.
 */
public final class ConnectTask implements Function0 {
    public final int id;
    public final Object target;
    public final Object argument;

    public ConnectTask(Function1 onClick, CarSignal device) {
        this.id = 0;
        this.target = onClick;
        this.argument = device;
    }

    // Id 1 was OkHttp's HTTP/2 reader loop (a library lambda sharing this class); OkHttp
    // runs its own copy and nothing in the app creates it, so its lines are kept as a comment.
    /*
    public ConnectTask(n3.n_2 connection, n3.r_2 reader) {
        this.id = 1;
        this.argument = connection;
        this.target = reader;
    }
    */

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ((Function1) this.target).invoke((CarSignal) this.argument);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("unknown task " + this.id);
            /*
            default: {
                n3.n_2 connection = (n3.n_2) this.argument;
                n3.r_2 reader = (n3.r_2) this.target;
                try {
                    // The first read must succeed with the preface flag set; otherwise the
                    // connection fails as an IO error.
                    if (!reader.a(true, this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    while (reader.a(false, this)) {}
                } catch (IOException e) {
                    // IO failures close with codes (2, 2) and return normally; any other throwable
                    // closes with (3, 3) and is rethrown. The reader is closed on every path.
                    connection.a(2, 2, e);
                    h3.b_2.c(reader);
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    connection.a(3, 3, null);
                    h3.b_2.c(reader);
                    throw th;
                }
                // Reached only when the read loop ends cleanly.
                connection.a(1, 9, null);
                h3.b_2.c(reader);
                return Unit.INSTANCE;
            }
            */
        }
    }
}
