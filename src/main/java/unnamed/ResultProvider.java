package unnamed;

/**
 * Interface to return the result
 */
public interface ResultProvider {

  ConfigBundle getResult();
}
