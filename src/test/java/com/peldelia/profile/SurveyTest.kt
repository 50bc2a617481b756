/*
 * Walks the two-question survey opened from the profile tab: a single-choice question, then a
 * free-text one. emptyText shows the position, such as 1/2, and errorText shows the question.
 * Saving without an answer keeps the screen on the same question. Once both answers are saved, the
 * server's point total changes, and after the result goes back the tab drops the survey row.
 */
package com.peldelia.profile

import android.app.Activity
import android.content.Intent
import app.binding.CheckBoxRowBinding
import app.binding.SearchScreenBinding
import com.afollestad.materialdialogs.WhichButton
import com.peldelia.R
import com.peldelia.server.StubServer
import com.peldelia.ui.main.profile.survey.SurveyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SurveyTest : ProfileAppTest() {

    @Test
    fun surveyIsAnsweredSavedAndLeavesTheMenu() {
        val root = openProfileTab().requireView()
        var request: Intent? = null
        // The row passes the survey the tab has loaded; until then it passes none.
        waitFor(what = "the survey on the tab") {
            clickText(root, "Anket")
            request = nextStarted()
            // The extra is compared with the text "null", so before loading the row passes that
            // literal string rather than leaving the extra out. Clicking inside the condition
            // makes each retry a fresh request.
            request!!.getStringExtra("com.peldelia.siparis.survey") != "null"
        }
        val survey = follow<SurveyActivity>(request!!)
        val screen = SearchScreenBinding.bind(content(survey))
        waitFor(what = "the first question") { screen.emptyText.text.toString() == "1/2" }
        assertEquals("Teslimat hızından memnun musunuz?", screen.errorText.text.toString())

        screen.saveButton.performClick()
        assertTrue(app.getString(R.string.noSelectionError) in dialogTexts())
        assertEquals("1/2", screen.emptyText.text.toString())
        shownDialog()!!.press(WhichButton.POSITIVE)
        // One Boolean per option row, in list order, read from that row's check box.
        fun ticks() = (0 until screen.itemList.childCount).map { CheckBoxRowBinding.bind(screen.itemList.getChildAt(it)).checkBox.isChecked }
        clickText(screen.itemList, "Evet")
        waitFor(what = "the first option ticked") { ticks() == listOf(true, false, false) }
        clickText(screen.itemList, "Kısmen")
        // Ticking the second option clears the first, so only one option stays chosen.
        waitFor(what = "only the second option ticked") { ticks() == listOf(false, true, false) }
        screen.saveButton.performClick()
        assertEquals("2/2", screen.emptyText.text.toString())
        assertEquals("Eklemek istedikleriniz", screen.errorText.text.toString())

        // Text made only of spaces counts as no answer.
        screen.searchInput.setText("  ")
        screen.saveButton.performClick()
        assertTrue(app.getString(R.string.emptyAnswerError) in dialogTexts())
        assertEquals("2/2", screen.emptyText.text.toString())
        screen.searchInput.setText("Daha hızlı olabilir")
        screen.saveButton.performClick()
        waitFor(what = "the thanks") { app.getString(R.string.surveyCompletedMessage) in dialogTexts() }
        // The point total for the demo phone must read 620 once the answers are saved.
        assertEquals(620, StubServer.points(DEMO_PHONE))

        shownDialog()!!.press(WhichButton.POSITIVE)
        assertEquals(Activity.RESULT_OK, shadowOf(survey).resultCode)
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null)
        waitFor(what = "the survey row gone") { "Anket" !in texts(root) }
    }
}
