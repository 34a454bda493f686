// Stands for Play services Identity's client API (a GoogleApi) that its callbacks answer for.
package unnamed;

public abstract class IdentityApi {
}
