/*
 * Starts Koin with appModule when the process starts, then, on Android 8 and later, creates the
 * write_off_notification channel. appModule gives one shared instance each of the JSON adapter,
 * session store, authenticator, interceptors, HTTP clients, Retrofit and API services, and builds
 * view models and repositories per owner. Koin builds each single on its first lookup, not at
 * startup, so the definitions may appear in any order, but nothing can be injected before
 * startKoin has run in onCreate.
 */
package tw.norbelix.ticket

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import app.account.AccountViewModel
import app.account.AccountViewModel2
import app.account.RegisterViewModel
import app.account.ResetViewModel
import app.di.AccountApiDefinition
import app.di.AccountRepositoryDefinition
import app.di.CartApiDefinition
import app.di.CartRepositoryDefinition
import app.di.MoshiDefinition
import app.di.OrderApiDefinition
import app.di.ProductApiDefinition
import app.di.ProductRepositoryDefinition
import app.di.SessionStoreDefinition
import app.di.StoreApiDefinition
import app.di.TokenAuthenticatorDefinition
import app.home.HomeViewModel
import app.store.writeoff.WriteOffRecordLoader
import app.store.writeoff.TicketRecordViewModel
import app.ticket.scan.ui.ScanViewModel
import app.ticket.scan.ui.VerifyTicketViewModel
import app.news.NewsListViewModel
import okhttp3.Authenticator
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.ApiServiceModule
import unnamed.HttpClientModule
import unnamed.RetrofitModule
import tw.norbelix.ticket.feature.home.BusinessServiceViewModel
import unnamed.ServiceModule

/**
 * The application: starts Koin with the app's definitions. The client, Retrofit and StoreApi each
 * come as a default and a raw ("rawClient", "rawRetrofit", "rawStoreApi") definition; the raw ones,
 * without the token authenticator, serve the token refresh itself.
 */
class App : Application() {

  override fun onCreate() {
    super.onCreate()
    startKoin {
      androidContext(this@App)
      modules(appModule)
    }
    // FcmService posts its notices on this channel, which has to exist for them to show.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // getSystemService may return null, and ?. then skips the channel; creating a channel whose
      // id already exists keeps that channel, so repeating this on every start is harmless.
      getSystemService(NotificationManager::class.java)?.createNotificationChannel(
        NotificationChannel("write_off_notification", getString(R.string.write_off_notification), NotificationManager.IMPORTANCE_DEFAULT))
    }
  }

  companion object {
    val appModule = module {
      single(definition = MoshiDefinition.INSTANCE)
      single(definition = SessionStoreDefinition.INSTANCE)
      // Qualified definitions are found only by get(named(...)) with the same name; the
      // unqualified ones beside them answer a plain get() of their type.
      single<Authenticator>(named("tokenExpired"), definition = TokenAuthenticatorDefinition.INSTANCE)
      // The cast makes HttpLoggingInterceptor the type this definition is registered under.
      single(named("httpLoggingInterceptor")) { ServiceModule.FIRST(this, it) as HttpLoggingInterceptor }
      single(named("tokenInterceptor"), definition = ServiceModule.SECOND)
      single(named("rawClient"), definition = HttpClientModule.FIRST)
      single(definition = HttpClientModule.SECOND)
      single(named("rawRetrofit"), definition = RetrofitModule.SECOND)
      single(definition = RetrofitModule.FIRST)
      single(named("rawStoreApi"), definition = ApiServiceModule.SECOND)
      single(definition = ApiServiceModule.FIRST)
      single(definition = StoreApiDefinition.INSTANCE)
      single(definition = AccountApiDefinition.INSTANCE)
      single(definition = CartApiDefinition.INSTANCE)
      single(definition = OrderApiDefinition.INSTANCE)
      single(definition = ProductApiDefinition.INSTANCE)
      // Registered with viewModel, so each screen's ViewModelStore gets its own repository
      // instance rather than one shared across the app.
      viewModel(definition = AccountRepositoryDefinition.INSTANCE)
      viewModel(definition = CartRepositoryDefinition.INSTANCE)
      viewModel(definition = ProductRepositoryDefinition.INSTANCE)
      // Each get() is resolved by the constructor parameter's type from the definitions above; a
      // type with no unqualified definition fails when the view model is created.
      viewModel { AccountViewModel2(get(), get(), get()) }
      viewModel { RegisterViewModel(get(), get()) }
      viewModel { AccountViewModel(get()) }
      viewModel { ResetViewModel(get()) }
      viewModel { HomeViewModel(get(), get(), get()) }
      viewModel { WriteOffRecordLoader(get(), get(), get()) }
      viewModel { TicketRecordViewModel(get(), get()) }
      viewModel { ScanViewModel(get(), get()) }
      viewModel { VerifyTicketViewModel(get(), get()) }
      viewModel { NewsListViewModel(get(), get()) }
      viewModel { BusinessServiceViewModel(get()) }
    }
  }
}
