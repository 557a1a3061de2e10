package app.scan;

import java.io.IOException;

/**
 * Id 0 forwards a device click, id 1 drives a frame reader loop on a connection; the constructor
 * picks the id and the field roles.
 */
public final class ConnectTask implements B2.a_2 {
    public final int id;
    public final Object target;
    public final Object argument;

    public ConnectTask(B2.c_2 onClick, EnrollSuspendBlock device) {
        this.id = 0;
        this.target = onClick;
        this.argument = device;
    }

    public ConnectTask(n3.n_2 connection, n3.r_2 reader) {
        this.id = 1;
        this.argument = connection;
        this.target = reader;
    }

    @Override
    public final Object a() {
        switch (this.id) {
            case 0:
                ((B2.c_2) this.target).h((EnrollSuspendBlock) this.argument);
                return o2.y_2.a;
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
                    return o2.y_2.a;
                } catch (Throwable th) {
                    connection.a(3, 3, null);
                    h3.b_2.c(reader);
                    throw th;
                }
                // Reached only when the read loop ends cleanly.
                connection.a(1, 9, null);
                h3.b_2.c(reader);
                return o2.y_2.a;
            }
        }
    }
}
