// Stands for the Tap and Pay client API (a GoogleApi) that its service callbacks answer for.
package unnamed;

public abstract class TapAndPayApi {
}
