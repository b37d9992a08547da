package com.ld.game.network.services;

import kotlin.Metadata;

@Metadata(mv = {1, 6, 0}, k = 1, xi = 48, d1 = {"\0,\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010%\n\u0002\u0010\u000e\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J.\u0010\u0002\u001a\u0010\u0012\f\u0012\n\u0012\u0006\u0012\u0004\u0018\u00010\u00050\u00040\u00032\u0016\b\u0001\u0010\u0006\u001a\u0010\u0012\u0004\u0012\u00020\b\u0012\u0006\u0012\u0004\u0018\u00010\u00010\u0007H'J\u001a\u0010\t\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u000b0\n0\u00040\u0003H'\u00a8\u0006\f"}, d2 = {"Lcom/ld/game/network/services/SearchApiService;", "", "getSearchGame", "Lkotlinx/coroutines/flow/Flow;", "Lcom/brinonex/ld/net/bean/NetResponse;", "Lcom/ld/game/entry/SearchInfo3;", "body", "", "", "getSearchGameRank", "", "Lcom/ld/game/entry/SearchGameRank;", "module_game_release"})
public abstract interface SearchApiService {
    
    @org.jetbrains.annotations.NotNull()
    @retrofit2.http.POST(value = "search/game/game-rankings")
    public abstract kotlinx.coroutines.flow.Flow<com.brinonex.ld.net.bean.NetResponse<java.util.List<com.ld.game.entry.SearchGameRank>>> getSearchGameRank();
    
    @org.jetbrains.annotations.NotNull()
    @retrofit2.http.POST(value = "search/game/search-game")
    public abstract kotlinx.coroutines.flow.Flow<com.brinonex.ld.net.bean.NetResponse<com.ld.game.entry.SearchInfo3>> getSearchGame(@org.jetbrains.annotations.NotNull()
    @retrofit2.http.Body()
    java.util.Map<java.lang.String, java.lang.Object> body);
}
