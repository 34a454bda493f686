// Stands for the payload a request sends (unidentified).
package unnamed;

public class RequestPayload {
}
