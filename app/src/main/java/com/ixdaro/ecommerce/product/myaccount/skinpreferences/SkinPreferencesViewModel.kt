/*
 * Loads a skin questionnaire and the user's stored answers from a remote store in two separate Rx
 * requests, then merges them into per-question selection lists that the screen reads and edits.
 * Each fetch callback sets its own loaded flag, and whichever finishes second applies the saved
 * answers, seeds the selections and emits SUCCESS. Selections sit in LiveData keyed by question
 * id. submitSelections turns them into answers and either creates a record or updates the one
 * whose id came back with the answers. Status changes are emitted on a shared flow, and Rx
 * subscriptions are disposed in onCleared.
 */
package com.ixdaro.ecommerce.product.myaccount.skinpreferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.request.APIStatus
import com.ixdaro.ecommerce.common.request.ChoiceData
import com.ixdaro.ecommerce.common.request.InsertOrUpdateSkinPrefRequestBody
import com.ixdaro.ecommerce.common.request.MetaData
import com.ixdaro.ecommerce.common.request.PageDataType
import com.ixdaro.ecommerce.common.request.Preference
import com.ixdaro.ecommerce.common.request.QuestionDetail
import com.ixdaro.ecommerce.common.request.SkinPrefAnswer
import com.ixdaro.ecommerce.common.request.SkinPrefAnswerResponse
import com.ixdaro.ecommerce.common.request.SkinPrefQuestionResponse
import com.ixdaro.ecommerce.common.request.Status
import com.ixdaro.ecommerce.common.request.UserInfo
import com.ixdaro.ecommerce.common.response.BaseResponse
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SkinPreferencesViewModel : ViewModel() {

    /**
     * Both injected fields are filled by App.appComponent.inject in init, so they can be used only
     * after construction.
     */
    @Inject
    lateinit var mPrefs: SharedPreferencesManager

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    /**
     * Paired with questionsLoaded as a join for the two parallel fetches. Both callbacks run on
     * the main thread, so they never interleave, and the later one sees the other's flag set.
     */
    private var answersLoaded = false
    private var questionsLoaded = false
    private val disposables = CompositeDisposable()
    /**
     * Holds one Preference per question, in server order. Every position-based getter indexes into
     * it, so a position must be below getResponseCount().
     */
    private val responseData = arrayListOf<Preference>()
    /**
     * This flow has no replay and no buffer, so an emit with no active collector returns at once
     * and the value is dropped. The LOADING sent from init is therefore seen only by a collector
     * that is already subscribed.
     */
    private val statusFlow = MutableSharedFlow<APIStatus>()
    /**
     * The linked map keeps question insertion order. Each value is the live list that
     * setQuestionAnswer edits in place and then re-posts.
     */
    private val selectionsByQuestion = linkedMapOf<String, MutableLiveData<ArrayList<String>>>()
    private var questionDetails = arrayListOf<QuestionDetail>()
    private var savedAnswers = hashMapOf<String, ArrayList<String>>()
    /**
     * An empty id means no stored record exists, and submitSelections then creates one instead of
     * updating.
     */
    private var skinPrefId: String = ""

    init {
        viewModelScope.launch {
            statusFlow.emit(APIStatus(Status.LOADING, null))
        }
        App.appComponent.inject(this)
    }

    /**
     * Returns the position of the choice whose value equals choiceValue, or 0 when there is no
     * match or no choice list. For choices [a, b, c], "c" gives 2, while "z" gives -1 from
     * indexOfFirst, fails takeIf and falls back to 0.
     */
    private fun findChoiceIndex(choiceValue: String, questionIndex: Int): Int {
        return responseData[questionIndex].questionData?.choices?.indexOfFirst {
            it.choice == choiceValue
        }?.takeIf { it >= 0 } ?: 0
    }

    /**
     * A question whose LiveData holds null maps to an empty list. The other lists are put in as
     * the same objects held by the LiveData.
     */
    private fun buildSelectionsMap(): HashMap<String, ArrayList<String>> {
        return hashMapOf<String, ArrayList<String>>().apply {
            for (questionId in selectionsByQuestion.keys) {
                val list = selectionsByQuestion[questionId]?.value as? ArrayList<String>
                put(questionId, list ?: arrayListOf())
            }
        }
    }

    /**
     * Answers follow HashMap iteration order, not question order.
     */
    private fun buildAnswerList(): ArrayList<SkinPrefAnswer> {
        val result = ArrayList<SkinPrefAnswer>()
        for ((questionId, values) in buildSelectionsMap()) {
            result.add(
                SkinPrefAnswer(
                    questionId = questionId,
                    answer = values
                )
            )
        }
        return result
    }

    /**
     * The question type must exactly match a PageDataType constant name, because valueOf throws
     * otherwise. A range question with no answers is seeded with its first choice so it starts
     * with a value. Other types keep their answers, which may be empty.
     */
    private fun populateSelections() {
        for (preference in responseData) {
            val selectedValues = arrayListOf<String>()
            when (PageDataType.valueOf(preference.questionData?.type ?: "")) {
                PageDataType.range -> {
                    if (preference.answers.isNotEmpty()) {
                        selectedValues.addAll(preference.answers)
                    } else {
                        selectedValues.add(
                            preference.questionData?.choices?.firstOrNull()?.choice ?: ""
                        )
                    }
                }
                else -> selectedValues.addAll(preference.answers)
            }
            // The answers are computed first, but a question without an id is skipped before it
            // gets a LiveData.
            val questionId = preference.questionData?.questionId ?: continue
            selectionsByQuestion[questionId] = MutableLiveData(selectedValues)
        }
    }

    /**
     * Used so that a second merge does not replace LiveData objects that observers may already
     * hold.
     */
    private fun hasSelections(): Boolean = selectionsByQuestion.isNotEmpty()

    /**
     * This runs only when some answers were saved. Every question absent from the saved map then
     * gets an empty answer list, replacing whatever it held.
     */
    private fun applySavedAnswers() {
        if (savedAnswers.isNotEmpty()) {
            for (preference in responseData) {
                val savedAnswer = savedAnswers[preference.questionData?.questionId] ?: arrayListOf()
                preference.setAnswers(savedAnswer)
            }
        }
    }

    private fun saveSkinPreference(
        userInfo: UserInfo,
        answers: List<SkinPrefAnswer>
    ) {
        viewModelScope.launch {
            statusFlow.emit(APIStatus(Status.LOADING, null))
        }
        // The cast holds because buildAnswerList returns an ArrayList.
        val requestBody = InsertOrUpdateSkinPrefRequestBody(userInfo, answers as ArrayList<SkinPrefAnswer>)
        v2RemoteDataStore.updateSkinPreference(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> onSaveSuccess(this, response) },
                { error -> logSaveError(error) }
            )
            .also { disposables.add(it) }
    }

    private fun onSaveSuccess(viewModel: SkinPreferencesViewModel, response: BaseResponse) {
        viewModel.viewModelScope.launch {
            // Unlike an update, a first save sends an extra message string with SAVED.
            viewModel.statusFlow.emit(APIStatus(Status.SAVED, null, "50 rewardPOINTS"))
        }
    }

    private fun logSaveError(error: Throwable) {
        Logger.d("Error while saving skin preferences : $error")
    }

    private fun updateSkinPreference(
        userInfo: UserInfo,
        answers: List<SkinPrefAnswer>,
        skinPrefId: String
    ) {
        viewModelScope.launch {
            statusFlow.emit(APIStatus(Status.LOADING, null))
        }
        val requestBody = InsertOrUpdateSkinPrefRequestBody(userInfo, answers as ArrayList<SkinPrefAnswer>)
        // This goes through a different data-store call than a first save, and it also passes the
        // existing record id.
        v2RemoteDataStore.updateSkinPref(requestBody, skinPrefId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> onUpdateSuccess(this, response) },
                { error -> logUpdateError(error) }
            )
            .also { disposables.add(it) }
    }

    private fun onUpdateSuccess(viewModel: SkinPreferencesViewModel, response: BaseResponse) {
        viewModel.viewModelScope.launch {
            viewModel.statusFlow.emit(APIStatus(Status.SAVED, null))
        }
    }

    private fun logUpdateError(error: Throwable) {
        Logger.d("Error while updating skin preferences : $error")
    }

    /**
     * result and id are stored only when present. The merge runs here only if questions are
     * already in. Otherwise answersLoaded lets onQuestionsFetched do it later.
     */
    private fun onAnswersFetched(viewModel: SkinPreferencesViewModel, data: SkinPrefAnswerResponse) {
        Logger.d("returned answers: ${data.status}")

        data.data?.result?.let { viewModel.savedAnswers = it }

        data.data?.id?.let { viewModel.skinPrefId = it }

        if (viewModel.questionsLoaded) {
            viewModel.applySavedAnswers()
            if (!viewModel.hasSelections()) {
                viewModel.populateSelections()
            }
            viewModel.viewModelScope.launch {
                viewModel.statusFlow.emit(APIStatus(Status.SUCCESS, null))
            }
        }
        viewModel.answersLoaded = true
    }

    private fun onAnswersError(viewModel: SkinPreferencesViewModel, error: Throwable) {
        Logger.d("some error: $error")
        viewModel.viewModelScope.launch {
            viewModel.statusFlow.emit(APIStatus(Status.ERROR, error))
        }
    }

    private fun onQuestionsFetched(viewModel: SkinPreferencesViewModel, data: SkinPrefQuestionResponse) {
        // Expects a non-null list, since the cast fails on null.
        viewModel.questionDetails = data.data?.data as ArrayList<QuestionDetail>

        for (question in viewModel.questionDetails) {
            Logger.d("skin_pref => Resonse Added")
            // Appends rather than replaces, so a second fetch without reset() would duplicate
            // every question.
            viewModel.responseData.add(Preference(questionData = question))
        }

        // Mirrors onAnswersFetched, and the flag is set only after the check so the same callback
        // never merges its own half.
        if (viewModel.answersLoaded) {
            viewModel.applySavedAnswers()
            if (!viewModel.hasSelections()) {
                viewModel.populateSelections()
            }
            viewModel.viewModelScope.launch {
                viewModel.statusFlow.emit(APIStatus(Status.SUCCESS, null))
            }
        }
        viewModel.questionsLoaded = true
    }

    private fun onQuestionsError(viewModel: SkinPreferencesViewModel, error: Throwable) {
        Logger.d("some error: $error")
        viewModel.viewModelScope.launch {
            viewModel.statusFlow.emit(APIStatus(Status.ERROR, error))
        }
    }

    /**
     * This and the other position-based getters throw on an index outside responseData.
     */
    fun getQuestionMeta(questionIndex: Int): String? {
        return responseData[questionIndex].questionData?.meta?.label
    }

    fun getChoiceText(questionIndex: Int, choiceIndex: Int): String? {
        return responseData[questionIndex].questionData?.choices?.get(choiceIndex)?.label
    }

    fun getMetaData(questionIndex: Int): MetaData? {
        return responseData[questionIndex].questionData?.meta
    }

    fun getResponseCount(): Int = responseData.size

    fun getPreference(position: Int): Preference = responseData[position]

    /**
     * Indexes questionDetails instead of responseData. The two match because responseData is built
     * from questionDetails in order, but only until reset() clears responseData.
     */
    fun getQuestionId(position: Int): String? {
        return questionDetails[position].questionId
    }

    /**
     * Uses only the first stored answer. With answers ["b"] and choices [a, b], it returns 1. With
     * no answers it returns 0.
     */
    fun getSelectedIndex(questionIndex: Int): Int {
        return if (responseData[questionIndex].answers.isNotEmpty()) {
            findChoiceIndex(responseData[questionIndex].answers[0], questionIndex)
        } else {
            0
        }
    }

    fun getSelectionLiveData(questionId: String): MutableLiveData<ArrayList<String>>? {
        return selectionsByQuestion[questionId]
    }

    /**
     * This getter, like getQuestionTitle, returns "" while nothing is loaded, unlike the other
     * getters.
     */
    fun getQuestionSubtitle(questionIndex: Int): String {
        return if (responseData.isNotEmpty()) {
            responseData[questionIndex].questionData?.shortDescription ?: ""
        } else {
            ""
        }
    }

    fun observeStatus(): SharedFlow<APIStatus> {
        return statusFlow.asSharedFlow()
    }

    /**
     * This clears only the flags and the questions. selectionsByQuestion, savedAnswers and
     * skinPrefId stay, so hasSelections() stays true and the next merge will not reseed
     * selections.
     */
    fun reset() {
        answersLoaded = false
        questionsLoaded = false
        responseData.clear()
    }

    fun submitSelections() {
        Logger.d("selections are ${buildSelectionsMap()}")

        val userData = mPrefs.user
        // A missing part becomes empty, so a user with a first name and no last name gets the
        // first name followed by a trailing space.
        val userName = (userData?.firstName ?: "") + " " + (userData?.lastName ?: "")
        val userEmail = userData?.email ?: ""
        val userPhone = mPrefs.user?.phoneNumber ?: ""
        val consumerId = mPrefs.consumerId.toString()

        val userInfo = UserInfo(userName, userEmail, userPhone, consumerId)
        val answers = buildAnswerList()

        // The choice between create and update depends on whether onAnswersFetched stored an id.
        if (skinPrefId.isEmpty()) {
            saveSkinPreference(userInfo, answers)
        } else {
            updateSkinPreference(userInfo, answers, skinPrefId)
        }
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * In single-selection mode the list is cleared and refilled with the one chosen value. In
     * multi-selection mode the value is toggled. In both cases the same list is reassigned to
     * value so observers are notified. With no entry for questionId, the single path does nothing,
     * while the multi path throws on the !! check.
     */
    fun setQuestionAnswer(questionId: String, choice: ChoiceData, isSingleSelection: Boolean) {
        if (isSingleSelection) {
            val currentList = selectionsByQuestion[questionId]?.value as? ArrayList<String>
            currentList?.clear()
            currentList?.add(choice.choice ?: "")
            selectionsByQuestion[questionId]?.value = currentList
        } else {
            val currentList = selectionsByQuestion[questionId]?.value as? ArrayList<String>
            if (currentList?.contains(choice.choice)!!) {
                currentList?.remove(choice.choice)
                selectionsByQuestion[questionId]?.value = currentList
            } else {
                val newList = selectionsByQuestion[questionId]?.value as? ArrayList<String>
                newList?.add(choice.choice ?: "")
                selectionsByQuestion[questionId]?.value = newList
            }
        }
    }

    /**
     * This can run in either order relative to fetchSkinPrefQuestions. The merge waits until both
     * have returned.
     */
    fun fetchSkinPrefAnswers() {
        v2RemoteDataStore.getSkinPrefAnswer(mPrefs.consumerId.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> onAnswersFetched(this, response) },
                { error -> onAnswersError(this, error) }
            )
            .also { disposables.add(it) }
    }

    fun fetchSkinPrefQuestions() {
        v2RemoteDataStore.getSkinPrefQuestions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> onQuestionsFetched(this, response) },
                { error -> onQuestionsError(this, error) }
            )
            .also { disposables.add(it) }
    }

    fun getChoice(position: Int, choiceIndex: Int): ChoiceData? {
        return responseData[position].questionData?.choices?.get(choiceIndex)
    }

    fun getMetaValues(position: Int): ArrayList<String>? {
        return responseData[position].questionData?.meta?.splitColors()
    }

    /**
     * A missing type defaults to singleselect, but a type string that is present and matches no
     * constant makes valueOf throw.
     */
    fun getPageDataType(position: Int): PageDataType {
        return responseData[position].questionData?.type?.let {
            PageDataType.valueOf(it)
        } ?: PageDataType.singleselect
    }

    fun getQuestionTitle(questionIndex: Int): String {
        return if (responseData.isNotEmpty()) {
            responseData[questionIndex].questionData?.question ?: ""
        } else {
            ""
        }
    }

    fun getMetaDetail(position: Int): String? {
        return responseData[position].questionData?.meta?.url
    }

}
