// Stands for the session EnabledCheck holds (unidentified library; nothing of it is read here).
package unnamed;

public class HeldSession {
}
