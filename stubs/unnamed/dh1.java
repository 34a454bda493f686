// Stands for the value ResumableCallContinuation keeps across a suspension (obfuscated).
package unnamed;

public interface dh1 {
}
