package kotlinx.android.parcel

/**
 * Binds the parceler [P] to type [T] for the annotated class or property.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
@Repeatable
public annotation class TypeParceler<T, P : Parceler<in T>>
