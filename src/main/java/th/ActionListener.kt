package th

import app.profile2.ProfileAdapter

/**
 * Receives the menu action of the profile row that was tapped.
 */
typealias ActionListener = (ProfileAdapter.MenuAction) -> Unit
