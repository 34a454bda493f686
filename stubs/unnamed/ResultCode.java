// Stands for the unidentified result code that ReceiverHolder's kind 3 submits once its count reaches zero.
package unnamed;

public final class ResultCode {
    public final int code;

    public ResultCode(int code) {
        this.code = code;
    }
}
