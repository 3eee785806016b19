/*
 * Registers the persistence layer with Koin, with one singleton per DAO interface. The DAOs bound
 * to AuthListener are collected as a list and passed to AuthDaoImpl, so auth changes can reach the
 * settings, media, sports and roster-search storage. Settings stores are chosen by qualifier, with
 * the plain "settings" store kept apart from "secure_settings".
 */
package com.sydatia.shared.di

import com.russhwolf.settings.Settings
import com.sydatia.shared.data.persistence.auth.AuthDao
import com.sydatia.shared.data.persistence.auth.AuthDaoImpl
import com.sydatia.shared.data.persistence.auth.AuthListener
import com.sydatia.shared.data.persistence.common.SettingsDao
import com.sydatia.shared.data.persistence.common.SettingsDaoImpl
import com.sydatia.shared.data.persistence.media.MediaDao
import com.sydatia.shared.data.persistence.media.MediaDaoImpl
import com.sydatia.shared.data.persistence.roster.search.RosterSearchDao
import com.sydatia.shared.data.persistence.roster.search.RosterSearchDaoImpl
import com.sydatia.shared.data.persistence.roster.search.RosterSearchDbMapper
import com.sydatia.shared.data.persistence.sports.SportDbMapper
import com.sydatia.shared.data.persistence.sports.SportsDao
import com.sydatia.shared.data.persistence.sports.SportsDaoImpl
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

val persistenceModule = module {
    // bind adds AuthListener as a second type for this same singleton, which lets getAll below
    // find it.
    single<SettingsDao> { SettingsDaoImpl(get(named("settings"))) } bind AuthListener::class

    single<AuthDao> {
        AuthDaoImpl(
            settings = get<Settings>(named("secure_settings")),
            listeners = getKoin().scopeRegistry.rootScope.getAll()
        )
    }

    single<MediaDao> { MediaDaoImpl(get()) } bind AuthListener::class

    single<SportsDao> { SportsDaoImpl(get(), get()) } bind AuthListener::class

    single<RosterSearchDao> { RosterSearchDaoImpl(get(), get()) } bind AuthListener::class

    // factory builds a new mapper for each injection, not a shared singleton.
    factory { SportDbMapper() }
    factory { RosterSearchDbMapper() }
}
