/*
 * Pairs an entity kind with its id, written as entity and entity_id. It can be built with both
 * values in one call or filled by Jackson.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.metrics.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The entity a call, message or donation metric is about.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class EntityRetrofit {
    @JsonProperty("entity")
    public String entity;
    @JsonProperty("entity_id")
    public String entityId;

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    /**
     * Kept because declaring the two-argument constructor removes the implicit one, which Jackson
     * needs to create the object on read.
     */
    public EntityRetrofit() {
    }

    public EntityRetrofit(String entity, String entityId) {
        this.entity = entity;
        this.entityId = entityId;
    }
}
