package androidx.databinding;

/**
 * The component type the data-binding runtime passes to every binding. The data-binding compiler
 * normally writes it with one getter per binding-adapter class; the app declares no adapters, so it
 * has no members.
 */
public interface DataBindingComponent {
}
