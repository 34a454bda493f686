// Stands for the captured sizes and colours AppLogo's ring drawing reads (a compiler capture).
package unnamed;

public class LogoSpec {
}
