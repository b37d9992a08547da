// Stand-in for androidx.databinding.DataBindingComponent: in a real app the data-binding
// annotation processor writes this interface (the runtime AAR only refers to it); no processor
// runs here, so it is written by hand, empty, as the processor would for an app with no
// binding adapters of its own.
package androidx.databinding;

public interface DataBindingComponent {
}
