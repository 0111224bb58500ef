/*
 * Hilt module that tells the singleton component how to build the data layer. One Room database,
 * one IO coroutine scope and one RemoteDBImpl are combined into a single Repository, and both view
 * models receive it. provideViewModel is the only unscoped provider, so each injection of
 * AppViewModel gets a new instance over that shared Repository, while SharedViewModel is one
 * app-wide object.
 */
package com.cytaren.invitation.maker.birthday.card.photoeditor.textart.database

import android.content.Context
import androidx.room.Room
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.repository.Repository
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.AppViewModel
import com.cytaren.invitation.maker.birthday.card.photoeditor.textart.viewModels.SharedViewModel
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
class AppComponent {
    @Provides
    @Singleton
    fun providesDB(
        @ApplicationContext context: Context
    ): RoomDataBase = Room.databaseBuilder(
        context = context,
        klass = RoomDataBase::class.java,
        name = "RoomDataBase",
    ).build()

    @Singleton
    @Provides
    fun provideCoroutineScope(): CoroutineScope {
        // SupervisorJob stops one failed child coroutine from cancelling the others in this shared
        // scope, and Dispatchers.IO keeps the work off the main thread. Nothing cancels the scope,
        // so it lives as long as the process.
        return CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    @Singleton
    @Provides
    fun provideRemoteDB(): RemoteDB {
        return RemoteDBImpl()
    }

    @Singleton
    @Provides
    fun provideRepository(
        remoteDB: RemoteDB,
        coroutineScope: CoroutineScope,
        localData: RoomDataBase,
    ): Repository {
        return Repository(remoteDB, coroutineScope, localData)
    }

    @Provides
    fun provideViewModel(
        repository: Repository
    ): AppViewModel {
        return AppViewModel(repository)
    }

    @Singleton
    @Provides
    fun provideSharedViewModel(
        repository: Repository
    ): SharedViewModel {
        return SharedViewModel(repository)
    }
}
