// Stands for the document AI step's resend request (a compiler capture).
package unnamed;

public class ResendRequest {
}
