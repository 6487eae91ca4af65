/*
 * Stand-in for androidx.databinding.DataBindingComponent (runtime not served). The app sets no
 * component, so it declares nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
