package c.e.b.a.a;

/**
 * Stand-in for the ad SDK's ad listener (shrunk name): a() the ad closed, b(int) it failed to
 * load; the other events are never raised here. Every method does nothing until overridden.
 */
public abstract class c_2 {
    public void a() {
    }

    public void b(int errorCode) {
    }

    public void d() {
    }

    public void e() {
    }

    public void f() {
    }

    public void g() {
    }

    public void n() {
    }
}
