package com.ld.game.network

import com.ld.game.network.services.GameModelApiService
import com.ld.game.network.services.GameApiService
import com.ld.game.network.services.IOpenService
import com.ld.game.network.services.LdqService
import com.ld.game.network.services.MainGameApiService
import com.ld.game.network.services.SearchApiService

/**
 * The store's Flow services, each built at first use by the game library's GameNetApi2 (its hosts,
 * read from the setting "ld.baseUrl" first, and its device/time/sign/user interceptors).
 */
object GameApiManager2 {

    @JvmStatic
    val OPEN_SERVICE: IOpenService by lazy { GameNetApi2.create(IOpenService::class.java) }

    @JvmStatic
    val ldApiService: GameApiService by lazy { GameNetApi2.create(GameApiService::class.java) }

    @JvmStatic
    val ldqServiceApi: LdqService by lazy { GameNetApi2.create(LdqService::class.java) }

    @JvmStatic
    val mainGameApiService: MainGameApiService by lazy { GameNetApi2.create(MainGameApiService::class.java) }

    @JvmStatic
    val gameModelApiService: GameModelApiService by lazy { GameNetApi2.create(GameModelApiService::class.java) }

    @JvmStatic
    val searchApiService: SearchApiService by lazy { GameNetApi2.create(SearchApiService::class.java) }
}
