/*
 * Kotlin function reference bound to a ModelMapper's map method, so the mapper can be passed as a
 * Function1, for example into MapperFunctionAdapter.
 */
package app.stats.repo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KDeclarationContainer;

import app.mapping.ModelMapper;
import app.stats.entity.StatsRoomEntity;

import mobi.dalmetix.app.domain.models.DbStats;

public final class StatsMapperFunction extends FunctionReference implements Function1 {

    public StatsMapperFunction(ModelMapper receiver) {
        // Arity 1, with the mapper as the bound receiver that invoke reads back.
        super(1, receiver);
    }

    @Override
    public final String getName() {
        return "map";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ModelMapper.class);
    }

    @Override
    public final String getSignature() {
        return "map(Ljava/lang/Object;)Ljava/lang/Object;";
    }

    @Override
    public Object invoke(Object p1) {
        // Input must be a StatsRoomEntity or null; any other type throws ClassCastException.
        return (DbStats) ((ModelMapper)this.receiver).map((StatsRoomEntity) p1);
    }
}
