package app.language

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import androidx.lifecycle.lifecycleScope
import app.background.BackgroundTask
import app.billing.PremiumBilling
import app.input.InputModeController
import com.misarel.shoppinglist.ui.activities.MainActivity
import com.misarel.shoppinglist.databinding.InputLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class MainSetupCoroutine(private val activity: MainActivity, val step: Int) {

    // Выбор валюты по стране SIM-карты (или локали устройства) и перезапуск с ней
    suspend fun selectCurrencyForLocale(context: Context) {
        val localeCountryCode = Locale.getDefault().country
        val deviceLanguage = LanguagePrefs.getDeviceLanguageCode()
        // SIM country is read only on Android Q and above; a null or empty ISO falls back to the
        // locale country.
        val countryCode: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val iso = tm.simCountryIso?.uppercase()
            if (!iso.isNullOrEmpty()) iso else localeCountryCode
        } else localeCountryCode
        val lookupCountry = countryCode.uppercase()
        // EU membership is checked with the uppercased code, but map values are compared
        // lowercased; no match yields "DEFAULT".
        val currencyToSelect = when {
            CurrencyManager.euCountries.contains(lookupCountry) -> "EUR"
            else -> CurrencyManager.currencyToCountry.entries.firstOrNull { it.value == countryCode.lowercase() }?.key ?: "DEFAULT"
        }
        // Null means no suggestion: either nothing matched or the chosen currency is already saved.
        val currency =
            if ((CurrencyManager.getSavedCurrencyCode(context) == currencyToSelect) || (currencyToSelect == "DEFAULT")) null
            else CurrencyManager.findCurrency(context, currencyToSelect)
        if (currency != null) {
            // The regional settings sheet (BackgroundTask 3, shown once) suggests it; its Apply restarts with it.
            withContext(Dispatchers.Main) {
                (BackgroundTask(activity, currency, deviceLanguage, null, 3) as suspend CoroutineScope.() -> Unit)(this)
            }
        }
    }

    // Сброс выделения
    suspend fun resetSelectionAfterSetup() {
        activity.selectionMode?.closeSearch()
        // Only step 0 reselects the tab of the current list.
        if (step == 0) {
            val startingListId: Long = activity.getCurrentListId()
            activity.selectTabForList(startingListId)
        }
    }

    // Создание слоёв под ввод
    suspend fun setupInputLayout() {
        delay(500)
        activity.defaultInputMode = InputModeController()
        val mb = activity.binding
        // Inflating a ViewStub replaces it in the layout, so each stub can be inflated only once.
        activity.defaultInputMode.binding = InputLayoutBinding.bind(mb.inputLayout.inflate())
        // Each nested stub is inflated only while its view is still unset.
        if (activity.defaultInputMode.itemInputView == null) {
            activity.defaultInputMode.itemInputView = activity.defaultInputMode.binding.inputLayoutItem.inflate()
        }
        if (activity.defaultInputMode.folderInputView == null) {
            activity.defaultInputMode.folderInputView = activity.defaultInputMode.binding.inputLayoutFolder.inflate()
        }
        if (activity.defaultInputMode.voiceInputView == null) {
            activity.defaultInputMode.voiceInputView = activity.defaultInputMode.binding.inputLayoutVoice.inflate()
        }
    }

    // Подключение проверки покупок пользователя
    suspend fun connectPremium() {
        // An owned purchase (onSuccess) runs 14, which records premium; anything else runs 13.
        PremiumBilling.connectBillingClient(activity, ActionRunner(activity, 14), ActionRunner(activity, 13))
    }

    // Отложенный запуск подключения проверки покупок
    suspend fun delayedPremiumLaunch() {
        delay(1500L)
        // Launched in lifecycleScope, so it is cancelled if the activity is destroyed during or
        // after the 1.5 s delay.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            MainSetupCoroutine(activity, 3).connectPremium()
        }
    }

    // Проверка покупок пользователя
    suspend fun checkPremiumPurchases() {
        // An owned purchase (onSuccess) runs 16, which records premium; anything else runs 15.
        PremiumBilling.checkPurchases(activity, ActionRunner(activity, 16), ActionRunner(activity, 15))
    }
}
