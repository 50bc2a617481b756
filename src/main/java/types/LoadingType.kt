package types

/**
 * TOOLBAR keeps the content shown while loading; BIG (OrderView's default) hides it.
 */
enum class LoadingType {
    TOOLBAR, BIG
}
