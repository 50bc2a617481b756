/*
 * Walks the user through a survey one question at a time and sends all answers together at the
 * end. The survey arrives as JSON in the intent and its id goes to presenter.loadQuestions;
 * setQuestions fills the question list, and showCurrentQuestion renders the question at
 * currentQuestionIndex. Free-text questions use the text field, while other questions list their
 * options, and taps set isSelected on the question's own option objects. Moving forward replaces
 * any earlier saved answer for that question; after the last question, the whole list goes to
 * presenter.saveAnswers, and confirming the success dialog finishes with RESULT_OK.
 */
package com.peldelia.ui.main.profile.survey

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.peldelia.core.BaseActivity
import com.peldelia.data.exception.InsufficientArgumentException
import com.peldelia.data.remote.SaveAnswerModel
import com.peldelia.data.remote.SurveyDetail
import com.peldelia.data.remote.SurveyQuestion
import com.peldelia.ui.main.MainActivity
import app.binding.SearchScreenBinding
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import app.res2.LayoutResources
import app.res2.StringRes
import survey.SurveyAnswerAdapter
import survey.SurveyPresenter
import survey.SurveyView


class SurveyActivity : BaseActivity<SurveyPresenter>(), SurveyView {


    private var progressBarDialog: Dialog? = null
    private var surveyAnswerAdapter: SurveyAnswerAdapter? = null
    /**
     * Questions in survey order; currentQuestionIndex indexes into this list, and setQuestions
     * replaces its whole content.
     */
    private val surveyQuestions = ArrayList<SurveyQuestion>()
    lateinit var surveyDetail: SurveyDetail
    private lateinit var binding: SearchScreenBinding
    /**
     * Zero-based position in surveyQuestions; the counter shown to the user is this value plus
     * one.
     */
    private var currentQuestionIndex = 0
    /**
     * Holds one SaveAnswerModel per answered question id, because goToNextQuestion removes the old
     * entry before adding a new one; this is the list passed to saveAnswers.
     */
    private val selectedAnswerList = ArrayList<SaveAnswerModel>()


    /**
     * Creates a new progress dialog
     */
    private fun createProgressDialog() {
        progressBarDialog = MainActivity.buildProgressDialog(getContext())
    }

    override fun createPresenter(): SurveyPresenter = SurveyPresenter(this)

    override fun showError(message: String) {
        MaterialDialog(getContext()).run {
            title(LayoutResources.errorTitle)
            message(null, message)
            positiveButton(LayoutResources.okButton, null) {
                it.dismiss()
            }
            show()
        }
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) progressBarDialog?.show()
        else progressBarDialog?.dismiss()
    }

    companion object {

        private const val ARG_SURVEY = "com.peldelia.siparis.survey"
        /**
         * Values compared against each question's typeId. The free-text id switches to the text
         * field, and the single-selection id makes a tap clear the other options. Any other type
         * toggles its options independently.
         */
        private const val SURVEY_TYPE_ID_FREE_TEXT = "b2711fcc-b14b-4d13-8f1d-19d2445845e6"
        private const val SURVEY_TYPE_ID_SINGLE_SELECTION = "9b59bd8c-0783-4988-8530-28afecd36cf3"

        /**
         * Creates and returns a new intent to start this activity
         */
        fun createIntent(context: Context, surveyDetail: SurveyDetail?): Intent =
            Intent(context, SurveyActivity::class.java).apply {
                // A null survey is written as the JSON literal null, which Gson reads back as
                // null, so onCreate then builds a SurveyDetail from default values.
                putExtra(ARG_SURVEY, Gson().toJson(surveyDetail))
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        presenter.onStart()

        if (intent.hasExtra(ARG_SURVEY)) {
            // Only IllegalStateException is caught here; any other exception from fromJson
            // propagates out of onCreate.
            try {
                surveyDetail =
                    Gson().fromJson(intent.getStringExtra(ARG_SURVEY), SurveyDetail::class.java) ?: SurveyDetail("",
                                                                                                          0,
                                                                                                          0,
                                                                                                          0,
                                                                                                          false,
                                                                                                          false,
                                                                                                          "",
                                                                                                          false,
                                                                                                          0.0,
                                                                                                          false)
            } catch (ex: IllegalStateException) {
                Log.e("Error", ex.toString())
            }
            // Fails right away if the survey detail could not be read
            surveyDetail
            presenter.loadQuestions(surveyDetail.surveyId)

        } else throw InsufficientArgumentException()

        // SRC_IN keeps the progress drawable's shape and replaces its colour with the resolved
        // colour.
        binding.pageLoadingBar.progressDrawable.setColorFilter(ContextCompat.getColor(this, StringRes.stringMessage),
                                                               PorterDuff.Mode.SRC_IN)
        setupListeners()
        createProgressDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onStop()
    }

    override fun showSuccessDialog() {
        MaterialDialog(getContext()).run {
            title(LayoutResources.successTitle)
            message(null, getString(LayoutResources.surveyCompletedMessage))
            positiveButton(LayoutResources.okButton, null) {
                // finishWithResult is called only from this button, so the caller receives
                // RESULT_OK only after the success dialog is confirmed.
                finishWithResult()
            }
            show()
        }
    }

    /**
     * Replaces rather than appends, so a second delivery does not duplicate questions;
     * currentQuestionIndex and saved answers are left as they are.
     */
    override fun setQuestions(items: ArrayList<SurveyQuestion>) {
        surveyQuestions.clear()
        surveyQuestions.addAll(items)
    }

    override fun showCurrentQuestion() {
        val currentQuestion = currentQuestionIndex + 1
        if (surveyQuestions.isNotEmpty()) {
            // Integer percentage for the question being shown: the 2nd of 3 questions gives 2 *
            // 100 / 3 = 66, and the last question gives 100.
            val progressCount = currentQuestion * 100 / surveyQuestions.size
            binding.pageLoadingBar.progress = progressCount
            binding.emptyText.text = "${currentQuestion}/${surveyQuestions.size}"
            // Index 0 is matched first, so a one-question survey takes the first branch: back is
            // disabled, and the label is still the complete text.
            when (currentQuestionIndex) {
                0 -> {
                    binding.cancelButton.alpha = 0.5f
                    binding.cancelButton.isClickable = false
                    binding.saveButton.text =
                        getString(if (surveyQuestions.size == 1) LayoutResources.completeButton else LayoutResources.nextButton)
                }
                surveyQuestions.size - 1 -> {
                    binding.cancelButton.alpha = 1f
                    binding.cancelButton.isClickable = true
                    binding.saveButton.text = getString(LayoutResources.completeButton)
                }
                else -> {
                    binding.cancelButton.alpha = 1f
                    binding.cancelButton.isClickable = true
                    binding.saveButton.text = getString(LayoutResources.nextButton)
                }
            }
            binding.errorText.text = surveyQuestions[currentQuestionIndex].name

            if (surveyQuestions[currentQuestionIndex].typeId == SURVEY_TYPE_ID_FREE_TEXT) {
                binding.itemList.visibility = View.GONE
                binding.searchInput.visibility = View.VISIBLE
                // The field shows this question's own saved answer, or nothing for one not answered yet.
                val questionId = surveyQuestions[currentQuestionIndex].id
                binding.searchInput.setText(selectedAnswerList.firstOrNull { it.questionId == questionId }?.answers?.firstOrNull() ?: "")
            } else {
                binding.searchInput.visibility = View.GONE
                binding.itemList.visibility = View.VISIBLE
                binding.itemList.layoutManager = LinearLayoutManager(getContext())
                // A new adapter is built on every render, but it wraps the question's own
                // answerList, so selections survive going back and forth.
                surveyAnswerAdapter =
                    SurveyAnswerAdapter(surveyQuestions[currentQuestionIndex].answerList) { selectedIndex -> selectAnswer(selectedIndex) }
                binding.itemList.adapter = surveyAnswerAdapter
            }
        }
    }

    /**
     * selectedAnswer is the tapped position in the current question's answerList. Single-selection
     * questions clear every option and then mark the tapped one, while other types flip the tapped
     * option, so a second tap deselects it.
     */
    private fun selectAnswer(selectedAnswer: Int) {
        if (surveyQuestions[currentQuestionIndex].typeId == SURVEY_TYPE_ID_SINGLE_SELECTION) {
            surveyQuestions[currentQuestionIndex].answerList.forEach { option -> option.isSelected = false }
            surveyQuestions[currentQuestionIndex].answerList[selectedAnswer].isSelected = true
        } else {
            val selectedOption = surveyQuestions[currentQuestionIndex].answerList[selectedAnswer]
            selectedOption.isSelected = !selectedOption.isSelected
        }
        surveyAnswerAdapter?.notifyDataSetChanged()
    }

    /**
     * Scans selectedAnswerList and returns true when any entry carries the given question id.
     */
    private fun hasSavedAnswer(questionIdToCheck: String): Boolean {
        var isExist = false
        selectedAnswerList.forEach { question ->
            if (question.questionId == questionIdToCheck) isExist = true
        }
        return isExist
    }

    /**
     * Removes every entry with that id, not just the first.
     */
    private fun removeSavedAnswer(questionIdToRemove: String) {
        selectedAnswerList.removeAll { question -> question.questionId == questionIdToRemove }
    }

    private fun setupListeners() {
        binding.toolbar.setLeftClickListener { finishActivity() }
        binding.cancelButton.setOnClickListener {
            goToPreviousQuestion()
        }
        binding.saveButton.setOnClickListener {
            goToNextQuestion()
        }
    }

    /**
     * Finishes the activity
     */
    private fun finishActivity() = finish()

    private fun goToPreviousQuestion() {
        currentQuestionIndex--
        showCurrentQuestion()
    }

    private fun goToNextQuestion() {

        // Any index inside the list takes the first branch. If next is pressed again after the
        // last question, the index is already at the end, and the else branch sends the saved
        // answers again.
        when {
            currentQuestionIndex < surveyQuestions.size -> {
                if (surveyQuestions[currentQuestionIndex].typeId == SURVEY_TYPE_ID_FREE_TEXT) {
                    when {
                        // Whitespace-only input counts as empty; the error dialog opens and the
                        // index does not move.
                        binding.searchInput.text.toString().trim().isEmpty() -> {
                            val errorMsg = getString(LayoutResources.emptyAnswerError)
                            showError(errorMsg)
                            return
                        }
                        else -> {
                            val questionId = surveyQuestions[currentQuestionIndex].id
                            if (hasSavedAnswer(questionId)) removeSavedAnswer(questionId)
                            // The trimmed text becomes the single element of answers, which is
                            // where showCurrentQuestion reads it back for this question.
                            val answer = SaveAnswerModel(questionId, answers = ArrayList())
                            answer.answers.add(binding.searchInput.text.toString().trim())
                            selectedAnswerList.add(answer)
                        }
                    }
                } else {
                    // Saves the id of each selected option in answerList order; with the first and
                    // third options selected, answers holds those two ids.
                    if (surveyQuestions[currentQuestionIndex].answerList.none { answer -> answer.isSelected }) {
                        val errorMsg = getString(LayoutResources.noSelectionError)
                        showError(errorMsg)
                        return
                    } else {
                        val questionId = surveyQuestions[currentQuestionIndex].id
                        if (hasSavedAnswer(questionId)) removeSavedAnswer(questionId)
                        val answer = SaveAnswerModel(questionId, answers = ArrayList())
                        surveyQuestions[currentQuestionIndex].answerList.forEach {
                            if (it.isSelected) {
                                answer.answers.add(it.id)
                            }
                        }
                        selectedAnswerList.add(answer)
                    }
                }
                // With 3 questions, saving the third moves the index to 3, which equals the size,
                // so the answers are sent instead of rendering another question.
                currentQuestionIndex++
                if (currentQuestionIndex >= surveyQuestions.size) presenter.saveAnswers(surveyDetail.surveyId,
                                                                                        selectedAnswerList)
                else showCurrentQuestion()
            }
            else -> presenter.saveAnswers(surveyDetail.surveyId, selectedAnswerList)
        }
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
