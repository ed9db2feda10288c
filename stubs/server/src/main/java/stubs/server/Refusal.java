// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

/** A refused request: answered as {"code": code, "msg": msg} with HTTP 200. */
public class Refusal extends Exception {
    private final String code;
    private final String msg;

    public Refusal(String code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public Refusal(String msg) {
        this("1", msg);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
