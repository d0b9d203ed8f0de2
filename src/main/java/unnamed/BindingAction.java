package unnamed;

/** An action without arguments, run by a {@link BindingCommand}. */
public interface BindingAction {
    void call();
}
