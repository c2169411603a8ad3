// Stand-in for Minecraft: ticks entities and spawns mobs naturally.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.fml.*;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public final MinecraftServer server;
    public final List<Item> drops = new ArrayList<>();
    private final RandomSource random = RandomSource.create();

    public ServerLevel(MinecraftServer server, long dayTime) {
        super(false, new HashSet<>());
        this.server = server;
        this.dayTime = dayTime;
        server.levels.add(this);
    }

    public void fill(int x1, int y1, int z1, int x2, int y2, int z2) {
        for (int x = x1; x <= x2; x++) for (int y = y1; y <= y2; y++) for (int z = z1; z <= z2; z++) solidBlocks.add(new BlockPos(x, y, z));
    }

    @Override
    public ServerLevel m_6018_() { return this; }

    @Override
    public List<ServerPlayer> m_6907_() {
        return entities.stream().filter(e -> e instanceof ServerPlayer && !e.m_213877_()).map(ServerPlayer.class::cast).toList();
    }

    public void addFreshEntity(Entity entity) { entities.add(entity); }

    public void tick() {
        dayTime++;
        for (Map.Entry<EntityType<?>, SpawnPlacements.Data<?>> e : SpawnPlacements.PLACEMENTS.entrySet()) {
            if (ModLoader.biomeSpawns.contains(e.getKey())) spawnNaturally(e.getKey(), e.getValue());
        }
        for (Entity entity : new ArrayList<>(entities)) if (!entity.m_213877_()) entity.tick();
        entities.removeIf(Entity::m_213877_);
    }

    /**
     * Makes one attempt per listed type each tick, 24 to 48 blocks from a random player, starting
     * 16 above them and dropping to solid ground, with an unscaled cap. The game instead spawns in
     * groups at random spots per chunk, keeps spawns beyond 24 blocks of every player and scales
     * caps by loaded chunks.
     */
    private void spawnNaturally(EntityType<?> type, SpawnPlacements.Data<?> placement) {
        List<ServerPlayer> players = m_6907_();
        if (players.isEmpty() || entities.stream().filter(e -> e.getType().category == type.category).count() >= type.category.cap) return;
        ServerPlayer player = players.get(random.m_188503_(players.size()));
        double angle = random.m_188500_() * 2 * Math.PI, distance = 24 + random.m_188500_() * 24;
        BlockPos pos = BlockPos.containing(player.m_20185_() + Math.cos(angle) * distance, player.m_20186_() + 16, player.m_20189_() + Math.sin(angle) * distance);
        while (pos.m_123342_() > m_141937_() && !m_8055_(pos.offset(0, -1, 0)).m_280296_()) pos = pos.offset(0, -1, 0);
        if (pos.m_123342_() <= m_141937_() || !placement.test(type, this, pos, random)) return;
        Entity entity = type.create(this);
        entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        if (entity instanceof Mob mob) mob.m_6518_(this, new DifficultyInstance(difficulty), MobSpawnType.NATURAL, null, null);
        addFreshEntity(entity);
    }
}
