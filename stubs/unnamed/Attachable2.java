// Stands for an interface of a class R8 merged into CallbackHolder2, no member of which is called
// (Attachable is Gson's type holder here).
package unnamed;

public interface Attachable2 {
}
