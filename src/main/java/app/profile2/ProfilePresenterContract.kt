package app.profile2

/**
 * Reloads the address list filtered by the stored address code.
 */
interface ProfilePresenterContract {

    fun loadAddressesByCode(code: String?)
}
