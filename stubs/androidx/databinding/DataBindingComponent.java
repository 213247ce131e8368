package androidx.databinding;

/** Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served). */
public interface DataBindingComponent {
}
